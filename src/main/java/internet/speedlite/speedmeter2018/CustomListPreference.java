package internet.speedlite.speedmeter2018;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListPreference that shows its entries in its own translucent dialog. An item click commits the
 * choice and closes the dialog right away.
 */
public class CustomListPreference extends ListPreference implements AdapterView.OnItemClickListener
{

    private int selectedIndex;

    private Dialog dialog;

    private CharSequence dialogTitle;

    public CustomListPreference(Context context)
    {
        super(context);
    }

    public CustomListPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult)
    {
        // The parent's close callback runs first, told not to commit: its own clicked index is
        // never set here. The value is stored below, only on a positive close with a valid index,
        // and only if the change listener accepts it.
        super.onDialogClosed(false);

        // When the user selects an item and the dialog closes, set the 
        // field that the ListView wrote to
        if (positiveResult && selectedIndex >= 0 && getEntryValues() != null)
        {
            String value = getEntryValues()[selectedIndex].toString();
            if (callChangeListener(value))
            {
                setValue(value);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id)
    {
        selectedIndex = position;
        // Treats a single tap as a confirmed choice, because the custom dialog has no OK button.
        onDialogClosed(true);
        dialog.dismiss();
    }

    @Override
    protected void onPrepareDialogBuilder(
          AlertDialog.Builder builder) {

        // If an entries/entryValues array wasn't explictly
        // provided, don't intervene, let the parent do its magic
        if (getEntries() == null || getEntryValues() == null) {
            super.onPrepareDialogBuilder(builder);
            return;
        }

        // This field will get written to by the ListView
        selectedIndex = findIndexOfValue(getValue());
    }

    @Override
    protected void showDialog(Bundle state) {

        // The parent creates its dialog and its state handling. That dialog is closed at once so
        // that only the custom one stays visible.
        super.showDialog(state);

        // Dismiss the parent's dialog, our own is shown instead
        getDialog().dismiss();

        // Builds a new dialog only if none is already showing, so a repeated call does not stack
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {

            // Create our custom dialog
            Context context = getContext();
            dialog = new Dialog(getContext(), R.style.Theme_Dialog_Translucent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Inflate our layout
            LayoutInflater li = LayoutInflater.from(context);
            View custom = li.inflate(R.layout.custom_list_dialog, null);

            // Set dialog title
            dialogTitle = getDialogTitle();
            if (dialogTitle == null) {
                dialogTitle = getTitle();
            }
            TextView title = (TextView) custom.findViewById(R.id.customListTitle);
            title.setText(dialogTitle);

            // Fill our ListView with the entries
            ListView lv = (ListView) custom.findViewById(android.R.id.list);
            lv.setAdapter(
                    new ArrayAdapter(getContext(), R.layout.radio_btn, getEntries()));
            lv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            // Pre-checks the current value. An index of -1 leaves no row checked.
            lv.setItemChecked(findIndexOfValue(getValue()), true);

            // Have us get notified when the user clicks an item
            lv.setOnItemClickListener(this);

            // Hook up our view
            dialog.setContentView(custom);
            onBindDialogView(custom);

            // Restore state
            if (state != null) {
                dialog.onRestoreInstanceState(state);
            }

            // The preference itself acts as the dismiss listener, as ListPreference does with its
            // own dialog.
            dialog.setOnDismissListener(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        }
    }

}
