/*
 * Shows the system server and UHF server addresses as two radio groups and writes each choice into
 * loginData as soon as it is made. init reads the current host and the configured list for each
 * server and orders the list with getList. It then builds each group through initGroup, which adds
 * the title to container itself and returns the group for the caller to add right after. A group
 * reports a choice through its OnAddrSelectedListener in two ways: checking a button passes that
 * button's tag, and typing in the custom field passes the text while the custom button is checked.
 */
package com.quaviza.uhf.uhfAndroid.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.annotation.view.ViewInject;

public class LoginAddressSelectActivity extends LoginBaseActivity {

    /**
     * Bound through ViewInject once the layout is set, so init may only run after setContentView.
     */
    @ViewInject(id = R.id.container)
    private LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_address_select_activity);
        // Must follow setContentView, because initGroup adds views to container straight away.
        init();
    }

    private void init() {
        String uhfSelected = loginData.getUHFServerHost();
        String sysSelected = loginData.getServerHost();
        String[] uhfArray = loginData.getUHFServerHostArray();
        String[] sysArray = loginData.getServerHostArray();
        // Each list starts with the host currently in use, so the checked button is always the
        // first in its group.
        List<String> uhfArrayList = getList(uhfSelected, uhfArray);
        List<String> sysArrayList = getList(sysSelected, sysArray);
        // The system group is built and added before the UHF group, and each group is added right
        // after initGroup returns, so it sits below the title that initGroup has already placed in
        // container.
        RadioGroup sysAddrGroup = initGroup("SERVER服务器", sysSelected, sysArrayList, new OnAddrSelectedListener() {
            @Override
            public void onAddressSelected(String address) {
                loginData.setServerHost(address);
            }
        });
        container.addView(sysAddrGroup);
        RadioGroup uhfAddrGroup = initGroup("UHF服务器", uhfSelected, uhfArrayList, new OnAddrSelectedListener() {

            @Override
            public void onAddressSelected(String address) {
                loginData.setUHFServerHost(address);
            }
        });
        container.addView(uhfAddrGroup);
    }

    /**
     * Adds the title to container and returns a group of one radio button per address, followed by
     * a custom button and a text field. The caller's listener receives each new selection, but not
     * the initial checked state, because the change listener is attached only after every button
     * has been set up.
     */
    private RadioGroup initGroup(String title, String selected, List<String> arrayList, final OnAddrSelectedListener listener) {
        TextView sysTextView = new TextView(LoginAddressSelectActivity.this);
        sysTextView.setTextColor(getResources().getColor(R.color.black));
        sysTextView.setText(title);
        LinearLayout.LayoutParams sysTextViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sysTextView.setLayoutParams(sysTextViewLayoutParams);
        container.addView(sysTextView);

        RadioGroup group = new RadioGroup(LoginAddressSelectActivity.this);
        LinearLayout.LayoutParams groupLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        group.setLayoutParams(groupLayoutParams);
        // Fixed buttons get ids 0 to n-1 and the custom button gets n, so both groups reuse the
        // same ids; this works only because the lookup in onCheckedChanged searches the one group
        // that raised the event.
        int radioButtonId = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            final String serverHost = arrayList.get(i);
            RadioButton serverHostRadioButton = new RadioButton(LoginAddressSelectActivity.this);
            LinearLayout.LayoutParams serverHostRadioButtonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            serverHostRadioButton.setLayoutParams(serverHostRadioButtonLayoutParams);
            // The tag, not the button text, is what onCheckedChanged hands to the listener.
            serverHostRadioButton.setTag(serverHost);
            serverHostRadioButton.setChecked(StringUtils.equals(serverHost, selected));
            serverHostRadioButton.setId(radioButtonId);
            radioButtonId++;
            serverHostRadioButton.setText(serverHost);
            serverHostRadioButton.setTextColor(getResources().getColor(R.color.black));
            group.addView(serverHostRadioButton);
        }

        boolean isCustomized = !arrayList.contains(selected);
        final EditText serverHostEditText = new EditText(LoginAddressSelectActivity.this);
        if (isCustomized) {
            // The text is set before the watcher is attached, so this initial fill does not reach
            // afterTextChanged, where the field's tag would still be null.
            serverHostEditText.setText(selected);
        }
        serverHostEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An edit is reported as the selected address only while the custom button is
                // checked.
                if (((RadioButton) serverHostEditText.getTag()).isChecked()) {
                    listener.onAddressSelected(s.toString());
                }
            }
        });
        LinearLayout.LayoutParams serverHostEditTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        serverHostEditText.setLayoutParams(serverHostEditTextLayoutParams);

        final RadioButton serverHostCustomRadioButton = new RadioButton(LoginAddressSelectActivity.this);
        // The text field and the custom button point at each other through their tags: the watcher
        // reads this button, and the button reads the field's text.
        serverHostEditText.setTag(serverHostCustomRadioButton);
        LinearLayout.LayoutParams serverHostCustomRadioButtonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        serverHostCustomRadioButton.setLayoutParams(serverHostCustomRadioButtonLayoutParams);
        // The custom button's tag is the field's Editable, so selecting the button reports
        // whatever toString of that Editable yields at that moment.
        serverHostCustomRadioButton.setTag(serverHostEditText.getText());
        serverHostCustomRadioButton.setChecked(isCustomized);
        serverHostCustomRadioButton.setId(radioButtonId);
        serverHostCustomRadioButton.setText("自定义地址");
        serverHostCustomRadioButton.setTextColor(getResources().getColor(R.color.black));
        group.addView(serverHostCustomRadioButton);
        group.addView(serverHostEditText);
        group.setFocusable(true);
        group.setFocusableInTouchMode(true);
        // Attached after all buttons are checked or unchecked, so building the group does not call
        // setServerHost or setUHFServerHost.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button = (RadioButton) group.findViewById(checkedId);
                listener.onAddressSelected(button.getTag().toString());
            }
        });
        return group;
    }

    /**
     * The LinkedHashSet removes duplicates and keeps array order. For example, {"a","b","a"} with "b"
     * selected gives ["b","a"]. The selected entry is moved to the front.
     */
    private List<String> getList(String selected, String[] uhfArray) {
        Set<String> linkedHashSet = new LinkedHashSet<>(Arrays.asList(uhfArray));
        linkedHashSet.remove(selected);
        List<String> list = new ArrayList<>(linkedHashSet);
        // The selected host is added even when the array does not contain it. For example,
        // {"a","b"} with "c" selected gives ["c","a","b"].
        list.add(0, selected);
        return list;
    }

    public void back(View v) {
        // Closes this screen. Choices have already been written into loginData as they were made,
        // so nothing is saved here.
        this.finish();
    }

    /**
     * Callback through which each group stores the chosen address in the matching loginData field.
     */
    interface OnAddrSelectedListener {
        void onAddressSelected(String address);
    }
}
