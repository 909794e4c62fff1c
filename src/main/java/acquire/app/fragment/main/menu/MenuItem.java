/*
 * Holds one menu entry: icon and colour resources, a display name, and either a transaction type,
 * a list of child entries forming a folder, or a click callback. Entries built from a transaction
 * type alone take their name from TransUtils.getName, while folder and callback entries resolve it
 * from a string resource. MainMenu filters entries by getTransType and recurses through
 * getSubItems, and adapters read the icon, name and trans type to render an entry and launch its
 * transaction.
 */
package acquire.app.fragment.main.menu;

import acquire.base.BaseApplication;
import acquire.base.activity.BaseActivity;
import acquire.core.tools.TransUtils;

import java.util.List;

public class MenuItem {
    private final int icon;
    private final int colorId;
    private final String name;
    private List<MenuItem> subItems;
    private String transType;
    private OnClickItemListener onClickItemListener;


    /**
     * A null trans type gives an empty name instead of a lookup; subItems and the listener stay
     * null, so MainMenu treats the entry as a leaf.
     */
    public MenuItem(String transType, int icon, int colorId) {
        this.transType = transType;
        this.icon = icon;
        this.colorId = colorId;
        if (transType == null)
            this.name = "";
        else
            this.name = TransUtils.getName(transType);
    }

    /**
     * A non-null subItems list is what marks an entry as a folder for MainMenu.checkSupport.
     */
    public MenuItem(List<MenuItem> subItems, int nameResId, int icon, int colorId) {
        this(null, subItems, nameResId, icon, colorId);
    }


    public MenuItem(String transType, List<MenuItem> subItems, int nameResId, int icon, int colorId) {
        this.transType = transType;
        this.subItems = subItems;
        this.icon = icon;
        this.colorId = colorId;
        this.name = BaseApplication.getAppString(nameResId);
    }

    /**
     * Callback entries leave subItems null, so they are filtered like leaves by their trans type.
     */
    public MenuItem(OnClickItemListener onClickItemListener, int nameResId, int icon, int colorId) {
        this(null, onClickItemListener, nameResId, icon, colorId);
    }

    public MenuItem(String transType, OnClickItemListener onClickItemListener, int nameResId, int icon, int colorId) {
        this.transType = transType;
        this.onClickItemListener = onClickItemListener;
        this.icon = icon;
        this.colorId = colorId;
        this.name = BaseApplication.getAppString(nameResId);
    }


    public String getTransType() {
        return transType;
    }

    public int getIcon() {
        return icon;
    }

    public int getColorId() {
        return colorId;
    }

    public List<MenuItem> getSubItems() {
        return subItems;
    }

    public String getName() {
        return name;
    }

    public OnClickItemListener getOnClickItemListener() {
        return onClickItemListener;
    }

    /**
     * Invoked with the hosting activity when an entry that carries a listener is tapped.
     */
    public interface OnClickItemListener {
        void onItemClick(BaseActivity activity);
    }


    @Override
    public String toString() {
        // Leaves print their trans type and name. Folders print their name plus each child's text
        // separated by spaces, recursing through nested folders. getMenu writes this text to the
        // debug log.
        if (subItems == null)
            return "MenuItem{" +
                    "transType='" + transType + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        else {
            StringBuilder log = new StringBuilder();
            for (MenuItem child : subItems) {
                log.append(child).append(" ");
            }
            return "MenuItem{" +
                    "name='" + name + '\'' +
                    ", subItems=" + "[" + log + "]" +
                    '}';
        }
    }
}
