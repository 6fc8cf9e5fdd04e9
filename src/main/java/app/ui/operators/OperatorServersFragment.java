/*
 * Shows the locations of one operator in a vertical RecyclerView. The argument constructor stores
 * the index and list in fields and in the arguments bundle, and onCreate reads both back, so a
 * fragment recreated through the no-argument constructor regains them. onCreateView builds the
 * binding that onViewCreated then reads, and onViewCreated picks the operator by index and hands
 * its countries to a LocationAdapter.
 */
package app.ui.operators;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.OperatorModel;
import com.selrabex.jimbo2023.app.ui.servers.LocationAdapter;

import java.io.Serializable;
import java.util.List;

import net.titan.secure.fast.vpn.R;
import databinding.ServerListBinding;

/**
 * Lists the locations of one operator, chosen by index from the list passed to the constructor.
 * The list must be serializable, as Arrays.asList and ArrayList are.
 */
public final class OperatorServersFragment extends BaseFragment {
    /**
     * Set in onCreateView; onViewCreated reads it without a null check, so it relies on
     * onCreateView having returned normally first.
     */
    private ServerListBinding binding;
    /**
     * onCreate overwrites this and operators from the arguments, which is what restores them when
     * the no-argument constructor was used.
     */
    private int operatorIndex;
    private List<OperatorModel> operators;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager attaches the returned root
        // itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_server, container, false);
        // If the layout lacks this child, no binding is built and the method throws below instead
        // of returning a view.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.exRecycle);
        if (recyclerView != null) {
            // The cast assumes the layout's root is a LinearLayoutCompat; any other root fails
            // here with a ClassCastException.
            this.binding = new ServerListBinding((LinearLayoutCompat) rootView, recyclerView, 2);
            ServerListBinding currentBinding = this.binding;
            LinearLayoutCompat root = currentBinding.getRoot();
            return root;
        } else {
            // getResourceName gives the full package-qualified name of exRecycle, so the message
            // points at the exact layout entry.
            String missingId = rootView.getResources().getResourceName(R.id.exRecycle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ServerListBinding currentBinding = this.binding;
        RecyclerView recyclerView = currentBinding.exRecycle;
        Context layoutContext = getContext();
        // Vertical and not reversed, so items run top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, LinearLayoutManager.VERTICAL, false));
        // An operatorIndex outside 0 to size minus 1 makes get throw IndexOutOfBoundsException
        // here.
        OperatorModel operator = this.operators.get(this.operatorIndex);
        // The adapter is set only when both the operator and its country list are non-null;
        // otherwise the RecyclerView is left without an adapter and shows nothing.
        if ((operator != null ? operator.getCountries() : null) != null) {
            currentBinding = this.binding;
            recyclerView = currentBinding.exRecycle;
            // getCountries is called a second time, so its result gets its own null check below.
            List<LocationModel> countries = operators.get(this.operatorIndex).getCountries();
            LocationAdapter adapter = null;
            if (countries != null) {
                // requireContext throws if the fragment is no longer attached, unlike the
                // getContext used for the layout manager above.
                Context context = requireContext();
                adapter = new LocationAdapter(context, countries);
            }

            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * For the fragment manager, which recreates the fragment from its arguments.
     */
    public OperatorServersFragment() {
        super();
    }

    /**
     * The list is stored as given, and kept in the arguments for recreation. operatorIndex is not
     * checked until the view is created.
     */
    public OperatorServersFragment(int operatorIndex, List<OperatorModel> _operators) {
        super();
        this.operatorIndex = operatorIndex;
        this.operators = _operators;
        Bundle arguments = new Bundle();
        // These keys must match the ones onCreate reads back.
        arguments.putInt("operatorIndex", operatorIndex);
        arguments.putSerializable("operators", (Serializable) _operators);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.operatorIndex = requireArguments().getInt("operatorIndex");
        // The cast does not check element types; a missing key would give null here.
        this.operators = (List<OperatorModel>) requireArguments().getSerializable("operators");
    }
}
