/*
 * Abstract binding for a screen layout. It holds a root frame, two image views, a custom view and
 * a message text view, plus three bindable values: the activity, an enabled flag and a title
 * resource id. Subclasses implement the setters for those values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.view.GarsatorView;

public abstract class ActivityFenmeFenBinding extends ViewDataBinding {
   public static final int DEFAULT_VISIBILITY;
   public FenmeFenActivity activity;
   public Boolean enabled;
   public final FrameLayout flRoot;
   public final GarsatorView garsatorView;
   public final AppCompatImageView ivLeft;
   public final AppCompatImageView ivRight;
   public final TextView tvMessage;
   public Integer titleResId;

   static {
      // 0 is the value of View.VISIBLE.
      DEFAULT_VISIBILITY = 0;
   }

   public ActivityFenmeFenBinding(Object bindingComponent, View root, FrameLayout flRoot, AppCompatImageView ivLeft, AppCompatImageView ivRight, GarsatorView garsatorView, TextView tvMessage) {
      // The third argument is the count of local observable fields. Zero means this binding
      // registers no LiveData or observable listeners of its own.
      super(bindingComponent, root, 0);
      this.flRoot = flRoot;
      this.ivLeft = ivLeft;
      this.ivRight = ivRight;
      this.garsatorView = garsatorView;
      this.tvMessage = tvMessage;
   }

   public abstract void setActivity(FenmeFenActivity activity);

   public abstract void setEnabled(Boolean enabled);

   public abstract void setTitleResId(Integer titleResId);
}
