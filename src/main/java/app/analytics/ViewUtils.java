/*
 * Collects static helpers for views, toolbars, data binding, styled text, sets, atomic request
 * counters and argument checks, plus singleton instances that also implement several one-method
 * callback interfaces. Most helpers stand alone: setOf and hashSetOf presize their sets with
 * hashCapacity, addCapped relies on saturatedAdd, and setupFragmentToolbar delegates to
 * setupToolbar. setViewVisibility caches a reflected View field in static state shared by all
 * callers. buildStyledText lets a caller's block fill a SpannableBuilder and then turns it into a
 * SpannableString.
 */
package app.analytics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import app.misc.SpannableBuilder;
import kotlin.text.StringsKt;
import dagger.hilt.internal.Preconditions;
import kotlin.collections.ArraysKt;
import converters.DateFormatter;
import diagnostics.trace.StackTraceTrimmer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import flags.ConfigHolderE;
import functions.PredicateFunction;
import java.time.LocalDate;
import java.time.YearMonth;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;
import kotlinx.coroutines.internal.Symbol;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.rxjava3.functions.BiFunction;
import kotlin.Pair;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class ViewUtils
        implements ValueSupplier, Continuation, PredicateFunction,
        DateFormatter, BiFunction, StackTraceTrimmer {
    /**
     * Reflected View.mViewFlags field, looked up once by setViewVisibility; it stays null if the
     * lookup failed.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt, whether it succeeded or not, so a missing field is never
     * searched for twice.
     */
    public static boolean viewFlagsFieldFetched;

    public static final ViewUtils instance = new ViewUtils();
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
    /**
     * A second instance; the class keeps only static fields, so it behaves exactly like instance.
     */
    public static final ViewUtils spareInstance = new ViewUtils();

    /**
     * Runs block on a SpannableBuilder over text, then styles a copy of the builder's wholeText in
     * three passes: matched words, explicit tag ranges and clickable targets. If colors are given,
     * they must pair one-to-one with words.
     */
    public static final Spannable buildStyledText(String text, Function1 block) {
        SpannableBuilder builder = new SpannableBuilder(text);
        block.invoke(builder);

        // An empty colors list is accepted; otherwise, for example, 3 words with 2 colors throws
        // before anything is styled.
        if (!builder.colors.isEmpty()
                && builder.texts.size() != builder.colors.size()) {
            throw new IllegalArgumentException("words and colors size is not equal !!");
        }

        final String wholeText = builder.wholeText;

        // The spannable is built from the text as captured here, before any lower-casing below, so
        // the displayed case is kept while matching uses the lowered copy.
        final SpannableString spannableString = new SpannableString(wholeText);

        if (!builder.texts.isEmpty()) {
            int size = builder.texts.size();
            for (int currentPosition = 0; currentPosition < size; currentPosition++) {
                String currentWord = (String) builder.texts.get(currentPosition);

                boolean isEmpty = currentWord.length() == 0;
                if (isEmpty) {
                    continue;
                }

                // Поиск без учёта регистра: оба текста приводятся к нижнему регистру
                if (!builder.enabled) {
                    String wholeText2 = builder.wholeText;

                    String lowerCase = wholeText2.toLowerCase(Locale.ROOT);
                    // The lowered text is written back into the builder, so later words and the
                    // clickable pass also search the lowered text, although clickable targets
                    // themselves are not lowered.
                    builder.wholeText = lowerCase;

                    currentWord = currentWord.toLowerCase(Locale.ROOT);
                }

                // The search always starts at index 0, so only the first occurrence gets spans;
                // for example, "ab" in "ab ab" is styled at 0..2 only.
                int start = StringsKt.indexOf(builder.wholeText, currentWord, 0, false);
                int narrowedStart = StringsKt.indexOf(builder.wholeText, currentWord, 0, false);
                int narrowedEnd = (narrowedStart + currentWord.length());

                // A word that is not found gives start -1, which this test skips; the word's index
                // goes to applySpans with its range.
                if (start >= 0 && narrowedEnd > 0) {
                    builder.applySpans(spannableString, start, narrowedEnd, currentPosition);
                }
            }
        }

        // Теги и диапазоны
        if (!builder.tagWords.isEmpty()) {
            int size = builder.tagWords.size();
            for (int currentPosition = 0; currentPosition < size; currentPosition++) {
                // Each tag entry is a list whose first two numbers are the start and end offsets;
                // lists shorter than 2 are skipped.
                List<Integer> range = (List<Integer>) builder.tagWords.get(currentPosition);

                if (range.size() >= 2) {
                    int tagStart = ((Number) range.get(0)).intValue();
                    int tagEnd = ((Number) range.get(1)).intValue();
                    // A negative start or zero end is ignored; the index passed is the tag's own
                    // position, counted separately from the word indices above.
                    if (tagStart >= 0 && tagEnd > 0) {
                        builder.applySpans(spannableString, tagStart, tagEnd, currentPosition);
                    }
                }
            }

        }

        // Кликабельные таргеты — последними
        if (!builder.clickableTargets.isEmpty() && !builder.clickableSpans.isEmpty()) {
            // Targets and clickable spans pair by index; targets past the end of the span list get
            // no span.
            int size = builder.clickableTargets.size();
            for (int i = 0; i < size; i++) {
                String word = (String) builder.clickableTargets.get(i);

                // Only the first occurrence of each target becomes clickable, using the builder's
                // spanFlags.
                int start = StringsKt.indexOf(builder.wholeText, word, 0, false);
                int end = (StringsKt.indexOf(builder.wholeText, word, 0, false) + word.length());

                if (start >= 0 && i < builder.clickableSpans.size()) {
                    spannableString.setSpan(
                            builder.clickableSpans.get(i),
                            start,
                            end,
                            builder.spanFlags
                    );
                }
            }
        }

        return spannableString;
    }

    /**
     * Installs toolbar as the activity's support action bar and, if one results, shows the up
     * button with titleRes as its indicator drawable.
     */
    public static final void setupToolbar(AppCompatActivity activity, Toolbar toolbar, int titleRes) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(titleRes);
        }
    }

    /**
     * Does nothing when the fragment is detached or its activity is not an AppCompatActivity.
     */
    public static final void setupFragmentToolbar(Fragment fragment, Toolbar toolbar, int titleRes) {
        // This is requested before the activity check, so the fragment opts into menu callbacks
        // even when no toolbar gets set up.
        fragment.setHasOptionsMenu(true);
        FragmentActivity activity = fragment.getActivity();
        AppCompatActivity supportActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (supportActivity != null) {
            setupToolbar(supportActivity, toolbar, titleRes);
        }
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged; any other throwable
     * returns normally and is left to the caller.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper; any other
     * class, wrappers included, is returned as is.
     */
    public static Class wrapPrimitive(Class type) {
        if (type == int.class) return Integer.class;
        if (type == float.class) return Float.class;
        if (type == byte.class) return Byte.class;
        if (type == double.class) return Double.class;
        if (type == long.class) return Long.class;
        if (type == char.class) return Character.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == void.class) return Void.class;
        return type;
    }

    /** Adds to the counter, capped at Long.MAX_VALUE; returns the previous value. */
    public static long addCapped(AtomicLong counter, long value) {
        while (true) {
            long current = counter.get();
            // Once the counter reaches Long.MAX_VALUE it is never changed again, and MAX_VALUE is
            // returned instead of a previous value.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // For example, current MAX_VALUE - 5 plus 10 wraps negative, so next becomes
            // MAX_VALUE.
            long next = saturatedAdd(current, value);
            // If another thread changed the counter between get and compareAndSet, the loop
            // re-reads and recomputes.
            if (counter.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /**
     * Inflates with container supplying layout params but attachToParent false, so the root is not
     * added to container here.
     */
    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup container, int layoutRes) {
        T binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                layoutRes,
                container,
                false,
                null /* bindingComponent */
        );
        return binding;
    }



    /**
     * Uses the given inflater and container; fragment is not read.
     */
    public static <T extends ViewDataBinding> T inflateFragmentBinding(Fragment fragment, int layoutRes, LayoutInflater inflater, ViewGroup container) {
        T binding = DataBindingUtil.inflate(
                inflater,
                layoutRes,
                container,
                false,
                null
        );
        return binding;
    }

    /**
     * The key is checked first, so an entry with both null reports the key message.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Unknown types fall back to RoundedCornerTreatment, same as 0.
     */
    public static CornerTreatment createStrategy(int strategyType) {
        switch (strategyType) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new CutCornerTreatment();
            default:
                return new RoundedCornerTreatment();
        }
    }

    /**
     * Sums the top and bottom margins, or returns 0 when the layout params are not
     * MarginLayoutParams, null included.
     */
    public static final int getVerticalMargins(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (layoutParams instanceof ViewGroup.MarginLayoutParams)
                        ? (ViewGroup.MarginLayoutParams) layoutParams
                        : null;

        Integer topMargin  = (marginLayoutParams != null) ? marginLayoutParams.topMargin    : null;
        Integer bottomMargin = (marginLayoutParams != null) ? marginLayoutParams.bottomMargin : null;

        int topMarginValue = (topMargin != null) ? topMargin : 0;
        int bottomMarginValue = (bottomMargin != null) ? bottomMargin : 0;

        return topMarginValue + bottomMarginValue;
    }

    public static final Map pairToSingletonMap(Pair pair) {
        // Collections.singletonMap gives an immutable one-entry map.
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /** Subtracts the produced amount; returns the new requested value. */
    public static long consumeRequested(AtomicLong requested, long produced) {
        while (true) {
            long current = requested.get();
            // An unbounded request, marked by Long.MAX_VALUE, is never decremented.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = current - produced;
            // Over-production is reported to RxJavaPlugins.onError and clamped; for example,
            // current 3 and produced 5 give -2, which is reported and stored as 0.
            if (next < 0) {
                RxJavaPlugins.onError(new IllegalStateException(
                        "More produced than requested: " + next
                ));
                next = 0;
            }
            // On a lost compareAndSet race, the loop retries against the fresh value.
            if (requested.compareAndSet(current, next)) {
                return next;
            }
        }
    }

    public static void setBackgroundProgress(View view, float value) {
        MaterialShapeUtils.setElevation(view, value);
    }

    /**
     * With 0 elements it returns the shared EmptySet and with 1 a Collections singleton, both
     * read-only. With 2 or more it returns a LinkedHashSet presized by hashCapacity that keeps
     * first-seen order and drops duplicates.
     */
    public static final Set setOf(Object... elements) {
        switch (elements.length) {
            case 0: return EmptySet.INSTANCE;
            case 1: return singleSet(elements[0]);
            default:
                Set set = new LinkedHashSet<>(hashCapacity(elements.length));
                ArraysKt.toCollection(elements, set);
                return set;
        }
    }

    public static void syncBackground(View view) {
        MaterialShapeUtils.setParentAbsoluteElevation(view);
    }

    public static void syncBackgroundState(View view, MaterialShapeDrawable elevationDrawable) {
        MaterialShapeUtils.setParentAbsoluteElevation(view, elevationDrawable);
    }

    /**
     * Writes visibility straight into View's private flag bits through reflection rather than
     * calling setVisibility.
     */
    public void setViewVisibility(View view, int visibility) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // On failure the field stays null, so this and every later call do nothing.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int oldViewFlags = viewFlagsField.getInt(view);
                // Clears mask 0x0C, which covers View.INVISIBLE (4) and View.GONE (8), then ORs in
                // visibility; for example, old flags 0x18 with VISIBLE (0) give 0x10.
                int newViewFlags = oldViewFlags & (~0x0C) | visibility;
                viewFlagsField.setInt(view, newViewFlags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        Map<StackTraceElement, Integer> lastSeenAt = new HashMap<>();
        StackTraceElement[] result = new StackTraceElement[stackTrace.length];
        int trimmedLen = 0;
        // A repeated chain is kept at most 10 times in a row.
        int matchCount = 1;
        for (int i = 0; i < stackTrace.length; ++i) {
            StackTraceElement current = stackTrace[i];
            Integer start = lastSeenAt.get(current);
            if (start != null) {
                int end = i;
                // We think it's a match now, check that it really is a match.
                boolean doesMatch = (end + (end - start) <= stackTrace.length);
                for (int j = 0; doesMatch && j < end - start; ++j) {
                    if (!stackTrace[start + j].equals(stackTrace[end + j])) {
                        doesMatch = false;
                    }
                }
                if (doesMatch) {
                    int matchlessLen = i - start;
                    if (matchCount < 10) {
                        System.arraycopy(stackTrace, end, result, trimmedLen, matchlessLen);
                        trimmedLen += matchlessLen;
                        ++matchCount;
                    }
                    // The compared block is skipped whether or not it was copied; the loop's ++i
                    // then lands on end plus the block length.
                    lastSeenAt.put(current, i);
                    i += (matchlessLen - 1);
                    continue;
                }
            }
            result[trimmedLen++] = current;
            lastSeenAt.put(current, i);
            // Any frame that does not start a repeat resets the run count, so a later repetition
            // is again allowed 10 copies.
            matchCount = 1;
        }
        StackTraceElement[] newStackTrace = new StackTraceElement[trimmedLen];
        System.arraycopy(result, 0, newStackTrace, 0, trimmedLen);
        // If nothing was trimmed, the original array is returned.
        return newStackTrace.length < stackTrace.length ? newStackTrace : stackTrace;
    }

    @Override
    public Object apply(Object list) {
        // Predicate that returns true for a non-empty list; a non-List argument throws
        // ClassCastException.
        return !((List) list).isEmpty();
    }

    /** Adds two values; a negative (overflowed) sum becomes Long.MAX_VALUE. */
    public static long saturatedAdd(long a, long b) {
        // Any negative sum is returned as MAX_VALUE, whether it came from wrapping past MAX_VALUE
        // or from negative inputs; for example, MAX_VALUE + 1 gives MAX_VALUE.
        long naiveSum = a + b;
        return naiveSum < 0L ? Long.MAX_VALUE : naiveSum;
    }

    /**
     * Returns value unchanged when it is 0 or more, so it can be used inline in an expression.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Preconditions.checkState throws IllegalStateException with this message when canRemove is
     * false.
     */
    public static void checkRemoveCalled(boolean canRemove) {
        Preconditions.checkState(
                canRemove, "no calls to next() since the last call to remove()");
    }

    public static final YearMonth toYearMonth(LocalDate value) {

        // Drops the day of month and keeps only the year and month.
        YearMonth yearMonth = YearMonth.of(value.getYear(), value.getMonth());

        return yearMonth;
    }

    /**
     * Unlike setOf, this always returns a mutable HashSet, even for zero or one element, and keeps
     * no order.
     */
    public static final HashSet hashSetOf(Object... elements) {
        HashSet<Object> hashSet = new HashSet<>(hashCapacity(elements.length));
        ArraysKt.toCollection(elements, hashSet);
        return hashSet;
    }

    public static View inflateView(ViewGroup parent, int layoutRes) {
        Context context = parent.getContext();
        // Passing parent with attachToRoot false gives the view parent-based layout params without
        // adding it to parent.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);

        return view;
    }

    public static final boolean isNullEqualsTrue() {
        // Always false, because null never equals Boolean.TRUE.
        return Intrinsics.areEqual(null, Boolean.TRUE);
    }

    /**
     * Gives an initial capacity that holds elementsCount entries under the default 0.75 load
     * factor without rehashing. Below 3 it adds 1; below 2^30 it divides by 0.75 and adds 1, so 10
     * gives 14; beyond that it returns Integer.MAX_VALUE. Negatives pass through unchanged.
     */
    public static final int hashCapacity(int elementsCount) {
        if (elementsCount < 0) {
            return elementsCount;
        }
        if (elementsCount < 3) {
            return elementsCount + 1;
        }
        if (elementsCount < 1073741824) {
            return (int) (elementsCount / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public Object toEpochSeconds(Object date) {
        // Whole seconds since the epoch as a decimal string, truncated toward zero; for example,
        // 1500 ms gives "1".
        return String.valueOf(((Date) date).getTime() / 1000);
    }

    @Override
    public Object apply(Object id, Object relations) {
        // Pairs id and relations as given; other argument types fail with ClassCastException.
        return new Pair<Integer, Boolean>(((Integer) id),
                ((Boolean) relations));
    }

    @Override
    public Object then(Task task) {
        // A failed task only gets its exception logged; null is returned whether or not the task
        // succeeded.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
            return null;
        }
        return null;
    }

    @Override
    public Object resolveValue() {
        final ConfigLock lock = Constants.lock;
        // Resolves ConfigHolderE.instance and returns the second value of the result.
        return ConfigHolderE.instance.resolveValue().secondValue();
    }

    public static final Map firstEntryAsMap(Map value) {
        // Takes the first entry in the map's iteration order; an empty map makes next() throw
        // NoSuchElementException.
        final Map.Entry entry = (Map.Entry) value.entrySet().iterator().next();
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }

    /**
     * Does nothing without an AppCompatActivity or an action bar.
     */
    public static final void resetToolbar(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        AppCompatActivity supportActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (supportActivity != null) {
            ActionBar actionBar = supportActivity.getSupportActionBar();
            if (actionBar != null) {
                // Only hides the title; the toolbar and its up button settings are left as they
                // were.
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static final Set singleSet(Object element) {
        // Immutable set holding just element; a null element is accepted.
        return Collections.singleton(element);
    }
}
