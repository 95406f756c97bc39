// Stand-in for dagger.hilt.android.flags.FragmentGetContextFix of Hilt 2.40+ (the only Hilt served,
// 2.38.1, lacks it; the app's Hilt fragment bases call it). Reads from the application component
// whether Fragment.getContext() may keep answering after the fragment is detached.
package dagger.hilt.android.flags;

import android.content.Context;

import java.util.Set;

import dagger.hilt.android.EntryPointAccessors;

public final class FragmentGetContextFix {

    /** What the application component provides: at most one flag; none leaves the fix on. */
    public interface FragmentGetContextFixEntryPoint {
        Set<Boolean> getDisableFragmentGetContextFix();
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        Set<Boolean> flags = EntryPointAccessors.fromApplication(context, FragmentGetContextFixEntryPoint.class)
                .getDisableFragmentGetContextFix();
        if (flags.size() > 1) {
            throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        }
        return !flags.isEmpty() && flags.iterator().next();
    }

    private FragmentGetContextFix() {
    }
}
