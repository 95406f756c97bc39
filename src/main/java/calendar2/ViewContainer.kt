/*
 * An open base that holds the view a binder fills; subclasses can add fields.
 */
package calendar2

import android.view.View

internal open class ViewContainer(val view: View)
