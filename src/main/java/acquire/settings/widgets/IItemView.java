/*
 * Contract for settings rows: each supplies the View shown in the list.
 */
package acquire.settings.widgets;

import android.view.View;

public interface IItemView {

    View getView();

}
