/*
 * Abstract binding for the network error screen that keeps the host activity in mActivity, which
 * getActivity returns and which stays null until it is assigned; subclasses implement setActivity.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.error.NetworkErrorActivity;

public abstract class NetworkErrorActivityBinding extends ViewDataBinding {


    public NetworkErrorActivityBinding(Object _bindingComponent, View _root) {
        // Zero local fields, because nothing in this layout is observed.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setActivity(NetworkErrorActivity Activity);

    protected NetworkErrorActivity mActivity;

    public NetworkErrorActivity getActivity() {
        return mActivity;
    }
}
