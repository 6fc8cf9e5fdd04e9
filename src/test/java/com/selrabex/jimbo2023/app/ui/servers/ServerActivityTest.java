/*
 * Checks the server list screen against the bundled data file. An operator index extra picks which
 * operator's locations are listed, a tab switches operators, and tapping a location saves it as
 * JSON under SELECTED_SERVER and closes the screen. Further tests cover recreating the screen and
 * fragments given an operator without countries or a null entry. laidOut is shared with other
 * tests to give a RecyclerView bound rows.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.OperatorModel;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;

import app.ui.operators.OperatorServersFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    /**
     * Measures and lays the list out at exactly 1080 by 1920 so its rows are created; without this
     * getChildAt finds nothing.
     */
    public static RecyclerView laidOut(RecyclerView list) {
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsTheOperatorsLocationsFromTheDataFileAndATapSavesOne() {
        // Operator index 1 has two locations in the data file.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class)
                .putExtra(ServerActivity.EXTRA_OPERATOR_INDEX, 1);
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
        RecyclerView list = laidOut(activity.findViewById(R.id.exRecycle));
        assertEquals(2, list.getAdapter().getItemCount());

        ((ViewGroup) activity.findViewById(R.id.operator_tabs)).getChildAt(0).performClick();
        // The list is looked up and laid out again after the tab change so the rows of the new
        // operator are bound.
        list = laidOut(activity.findViewById(R.id.exRecycle));
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 1 is the Netherlands location of operator 0, which has three rows.
        TextView row = (TextView) list.getChildAt(1);
        assertEquals("Netherlands", row.getText().toString());

        // The tap stores the location's name and config as JSON and finishes the screen.
        row.performClick();
        LocationModel saved = new Gson().fromJson(MMKV.defaultMMKV().decodeString("SELECTED_SERVER"),
                LocationModel.class);
        assertEquals("Netherlands", saved.getName());
        assertTrue(saved.getConfig().contains("@nl1.example.com:443"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatingTheScreenKeepsTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class)
                .putExtra(ServerActivity.EXTRA_OPERATOR_INDEX, 1);
        // Recreation must bring back the same operator's two-row list.
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class, intent).setup().recreate().get();
        assertEquals(2, laidOut(activity.findViewById(R.id.exRecycle)).getAdapter().getItemCount());
    }

    @Test
    public void anOperatorWithoutCountriesOrANullEntryLeavesTheListEmpty() {
        // Started without an operator extra; the fragment is then replaced by hand below.
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        for (int index = 0; index < 2; index++) {
            // Index 0 points at an OperatorModel with no countries and index 1 at a null entry;
            // both must leave the list without an adapter.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.server_container,
                    new OperatorServersFragment(index, Arrays.asList(new OperatorModel(), null))).commitNow();
            assertNull(((RecyclerView) activity.findViewById(R.id.exRecycle)).getAdapter());
        }
    }
}
