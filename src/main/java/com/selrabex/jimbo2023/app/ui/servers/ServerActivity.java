package com.selrabex.jimbo2023.app.ui.servers;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrabex.jimbo2023.app.dto.OperatorModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;

import app.ui.operators.OperatorServersFragment;
import net.titan.secure.fast.vpn.R;

/**
 * Server list. Reads the operators from assets/servers.json and shows the locations of one of
 * them; a row of operator names above switches between them.
 */
public final class ServerActivity extends Hilt_ServerActivity {
    /** Index of the operator shown first; 0 when absent. */
    public static final String EXTRA_OPERATOR_INDEX = "operator_index";

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_server);
        List<OperatorModel> operators = readOperators();
        LinearLayout tabs = findViewById(R.id.operator_tabs);
        for (int i = 0; i < operators.size(); i++) {
            final int index = i;
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_operator_tab, tabs, false);
            tab.setText(operators.get(i).getName());
            tab.setOnClickListener(v -> showOperator(index, operators));
            tabs.addView(tab);
        }
        showOperator(getIntent().getIntExtra(EXTRA_OPERATOR_INDEX, 0), operators);
    }

    private void showOperator(int index, List<OperatorModel> operators) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.server_container, new OperatorServersFragment(index, operators))
                .commitNow();
    }

    private List<OperatorModel> readOperators() {
        // The list ships with the app, so a failed read is a packaging fault.
        try (Reader reader = new InputStreamReader(getAssets().open("servers.json"), "UTF-8")) {
            return Arrays.asList(new Gson().fromJson(reader, OperatorModel[].class));
        } catch (IOException e) {
            throw new IllegalStateException("servers.json could not be read", e);
        }
    }
}
