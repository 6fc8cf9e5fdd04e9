package splashsupport;

/**
 * One question of the smart splash quiz and its answer, both typed out on screen.
 */
public final class QuizQuestion {
    private String question = "";

    private String answer = "";

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
