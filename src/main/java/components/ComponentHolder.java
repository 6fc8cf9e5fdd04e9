package components;

/**
 * Anything that holds an injection component: the application and each Hilt_* activity.
 */
public interface ComponentHolder {
    Object generatedComponent();
}
