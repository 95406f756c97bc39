/*
 * Abstract holder for permission-dialog settings; the close and confirm labels are loaded from
 * string resources when an instance is built.
 */
package app.permission.ui;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.valrevo.staypia.R;

/**
 * permission dialog builder
 */

public abstract class PermissionDialogBuilder<T extends PermissionDialogBuilder> {
    /**
     * Declared first because field initializers run in textual order and closeText and confirmText
     * read context; moving it below them would make those lines read null.
     */
    public final Context context = TedPermissionProvider.context;
    public boolean cancelable = true;
    public CharSequence closeText = context.getString(R.string.tedpermission_close);
    public PermissionCallbacks permissionListener;
    public String[] permissions;
    public CharSequence rationaleMessage;
    public CharSequence deniedMessage;
    public CharSequence settingButtonText;
    public String confirmText = context.getString(R.string.tedpermission_confirm);
    /**
     * Stays -1 until a theme is set.
     */
    public int themeResId = -1;

    public final CharSequence getText(int resId) {
        return context.getText(resId);
    }
}
