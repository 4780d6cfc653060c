/*
 * Drives the generic form screen from tests by reaching its list adapter and editing rows the way
 * their pickers do. Each edit (choose, type, fillRequired) first sets a row's value and then calls
 * changed, which hands the row to the adapter's change listener so the form reacts as it would to
 * a real edit. Without that call the value changes, but the form is never told.
 */
package com.norvoro;

import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;

import java.util.ArrayList;
import java.util.Calendar;

/** Test helper of the CRM tests: fills the generic form screen as its rows' pickers do. */
public final class Forms {
    private Forms() {
    }

    /**
     * The adapter is read from the input_list view on each call, so it is always the form's
     * current one.
     */
    public static InputListAdapter adapter(InputListItemActivity form) {
        return (InputListAdapter) ((ListView) form.findViewById(R.id.input_list)).getAdapter();
    }

    public static InputListItem item(InputListItemActivity form, String key) {
        return adapter(form).getInputListDataByKey(key);
    }

    /** Reports an edited row to the form, as its editor or picker does. */
    public static void changed(InputListItemActivity form, InputListItem item) {
        InputListAdapter adapter = adapter(form);
        // With no listener set, the new value stays on the row and nothing is reported; the third
        // argument goes out as null.
        if (adapter.getInputListItemChangedListener() != null) {
            adapter.getInputListItemChangedListener().OnInputListItemChanged(item, adapter, null, form);
        }
    }

    public static void choose(InputListItemActivity form, String key, String optionKey) {
        InputListItem item = item(form, key);
        item.setSelectedByKeys(new String[]{optionKey});
        changed(form, item);
    }

    public static void type(InputListItemActivity form, String key, String text) {
        InputListItem item = item(form, key);
        item.setText(text);
        changed(form, item);
    }

    /** Fills every visible required row still empty: first option, now, or "1". */
    public static void fillRequired(InputListItemActivity form) {
        // Iterates over a copy, so the loop does not walk the adapter's own list while change
        // listeners run.
        for (InputListItem item : new ArrayList<>(adapter(form).getInputListDataList())) {
            // Only rows that are required, visible, editable and empty are touched, so a row that
            // already has a value keeps it.
            if (!item.isRequired() || !item.isVisiable() || !item.isEditable() || !item.isValueEmpty()) continue;
            switch (item.getDataType()) {
                case InputListItem.INPUT_TYPE_SSPINNER:
                case InputListItem.INPUT_TYPE_MSPINNER:
                // The bare codes 4, 6 and 10 are handled the same way as the named types they sit
                // beside.
                case 4:
                case 6:
                    // A picker row with no options is skipped and not reported.
                    if (item.getListData() == null || item.getListData().isEmpty()) continue;
                    item.setSelectedByPositions(0);
                    break;
                case InputListItem.INPUT_TYPE_DATE:
                case InputListItem.INPUT_TYPE_DATETIME:
                case 10:
                    item.setCalendar(Calendar.getInstance());
                    break;
                case InputListItem.INPUT_TYPE_TEXT:
                case InputListItem.INPUT_TYPE_MTEXT:
                    item.setText("1");
                    break;
                // Rows of any other type stay empty and are not reported.
                default:
                    continue;
            }
            changed(form, item);
        }
    }
}
