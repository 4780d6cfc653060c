/*
 * Shows a full-screen picker that walks down an organisation tree, starting from the root group
 * passed to the constructor. Each call to queryOrg fetches one org's children, updates a
 * horizontal breadcrumb list of the orgs visited, and fills the vertical list with the children.
 * The two adapters share the dialog's state: tapping a breadcrumb or a child row runs queryOrg
 * again, while the child's radio button only records a selection. Confirm passes the selected
 * org's id and name to the listener after the dialog is dismissed, and it is visible only while a
 * child is selected.
 */
package com.norvoro.view.attendance;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.http.I.AttendanceAction;
import com.norvoro.model.data.GroupUser;
import com.norvoro.model.response.QueryChildOrgsResp;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOrgDialog extends Dialog {
    /**
     * Backend calls go through this shared instance; queryOrg uses it to load the children of one
     * org.
     */
    AttendanceAction action = AttendanceActionImpl.getInstance();

    private Button btnBack;
    private Button btnConfirm;
    private RecyclerView rvParentOrgsList;
    private RecyclerView rvChildOrgList;
    private OrgParentListAdapter orgParentListAdapter;
    private OrgChildListAdapter orgChildListAdapter;

    /**
     * Used once, when the views are built, as the first org whose children are loaded.
     */
    private GroupUser rootGroup;
    private OnOrgSelectedListener onOrgSelectedListener;


    public OnOrgSelectedListener getOnOrgSelectedListener() {
        return onOrgSelectedListener;
    }

    public void setOnOrgSelectedListener(OnOrgSelectedListener onOrgSelectedListener) {
        this.onOrgSelectedListener = onOrgSelectedListener;
    }

    public SelectOrgDialog(@NonNull Context context, @NonNull GroupUser rootGroup) {
        super(context, R.style.fullscreen_dialog);
        this.rootGroup = rootGroup;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call comes ahead of
        // it.
        this.requestWindowFeature(1);
        setContentView(R.layout.select_org_dialog);
        initViews();
    }

    private void initViews() {
        this.btnBack = ((Button) findViewById(R.id.btn_back));
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        this.btnConfirm = ((Button) findViewById(R.id.btn_confirm));
        this.btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing happens while no child radio is checked, so the listener is never called
                // with a null org.
                GroupUser selectedOrg = orgChildListAdapter.getSelectedOrg();
                if (selectedOrg != null) {
                    dismiss();
                    if (onOrgSelectedListener != null) {
                        onOrgSelectedListener.onOrgSelected(selectedOrg.getOrgId(), selectedOrg.getOrgName());
                    }
                }
            }
        });

        this.rvParentOrgsList = ((RecyclerView) findViewById(R.id.select_org_dialog_parent_orgs));
        RecyclerView.LayoutManager layoutParentListManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.rvParentOrgsList.setLayoutManager(layoutParentListManager);
        this.orgParentListAdapter = new OrgParentListAdapter();
        this.rvParentOrgsList.setAdapter(orgParentListAdapter);

        this.rvChildOrgList = ((RecyclerView) findViewById(R.id.select_org_list));
        RecyclerView.LayoutManager layoutChildListManager = new LinearLayoutManager(getContext());
        this.rvChildOrgList.setLayoutManager(layoutChildListManager);
        this.orgChildListAdapter = new OrgChildListAdapter();
        this.rvChildOrgList.setAdapter(this.orgChildListAdapter);

        // The first load runs only after both adapters exist, because its callback writes into
        // both of them.
        queryOrg(rootGroup);
    }

    /**
     * Shows a modal progress dialog while the request runs, then rebuilds the breadcrumb and child
     * lists from the response; on failure it only shows the message, so the lists stay as they
     * were.
     */
    private void queryOrg(GroupUser org) {
        Dialog progressDialog = DialogUtils.createProgressDialog(getContext(), "正在加载数据，请稍候...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.action.queryChildOrgsByOrgId(org.getOrgId(), new CallBack<QueryChildOrgsResp>() {
            @Override
            public void callback(QueryChildOrgsResp respObj) {
                progressDialog.dismiss();
                // Trims the breadcrumb back to the org just loaded if it is already in it. For
                // example, [Root, A, B] with A loaded becomes [Root, A]; loading a new child C
                // instead gives [Root, A, B, C].
                List<GroupUser> parentGroupUserList = orgParentListAdapter.getGroupUserList();
                int i;
                for (i = 0; i < parentGroupUserList.size(); i++) {
                    GroupUser groupUser = parentGroupUserList.get(i);
                    if (groupUser.getOrgId() != null && groupUser.getOrgId().equals(respObj.getCurrentOrg().getOrgId())) {
                        orgParentListAdapter.setGroupUserList(parentGroupUserList.subList(0, i + 1));
                        break;
                    }
                }
                // The loop leaves i equal to the size only when no breadcrumb matched, so a match
                // found by the break is never appended a second time.
                if (i == parentGroupUserList.size()) {
                    parentGroupUserList.add(respObj.getCurrentOrg());
                }
                orgParentListAdapter.notifyDataSetChanged();
                // An org with no children leaves the previous child list and its selection
                // unchanged; only a non-empty list replaces them and hides Confirm.
                if (respObj.getOrgInfoList() != null && respObj.getOrgInfoList().size() > 0) {
                    orgChildListAdapter.setChildList(respObj.getOrgInfoList());
                    btnConfirm.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(Throwable err, String msg) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Holds the path of orgs from the root to the current one, shown left to right.
     */
    private class OrgParentListAdapter extends RecyclerView.Adapter<OrgParentListItemView> {
        List<GroupUser> groupUserList = new ArrayList<>();

        /**
         * Replaces the list reference, so later adds in queryOrg go into whatever list is passed
         * here.
         */
        public void setGroupUserList(List<GroupUser> parentList) {
            this.groupUserList = parentList;
            notifyDataSetChanged();
        }

        public void addGroupUser(GroupUser groupUser) {
            this.groupUserList.add(groupUser);
            notifyDataSetChanged();
        }

        public List<GroupUser> getGroupUserList() {
            return this.groupUserList;
        }

        @Override
        public OrgParentListItemView onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrgParentListItemView(View.inflate(getContext(), R.layout.select_org_parent_adapter, null));
        }

        @Override
        public void onBindViewHolder(OrgParentListItemView holder, int position) {
            final GroupUser groupUser = this.groupUserList.get(position);
            holder.orgName.setText(groupUser.getOrgName());
            // Tapping any breadcrumb reloads that org, and the callback then cuts off everything
            // after it.
            holder.orgName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queryOrg(groupUser);
                }
            });
        }

        @Override
        public int getItemCount() {
            return groupUserList.size();
        }
    }

    private class OrgParentListItemView extends RecyclerView.ViewHolder {
        TextView orgName;
        public OrgParentListItemView(View itemView) {
            super(itemView);
            this.orgName = (TextView) itemView.findViewById(R.id.tv_org_name);
        }
    }

    /**
     * Lists the children of the current org and tracks at most one chosen child, matched by org
     * id.
     */
    private class OrgChildListAdapter extends RecyclerView.Adapter<OrgChildListItemView>{
        List<GroupUser> childList = new ArrayList<>();
        GroupUser selectedGroupUser =  null;
        @Override
        public OrgChildListItemView onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrgChildListItemView(View.inflate(getContext(), R.layout.select_org_child_adapter, null));
        }

        /**
         * A new child list always clears the selection and hides Confirm, so a choice from an
         * earlier level cannot be confirmed.
         */
        public void setChildList(List<GroupUser> childList) {
            this.childList = childList;
            this.selectedGroupUser = null;
            btnConfirm.setVisibility(View.INVISIBLE);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(OrgChildListItemView holder, int position) {
            final GroupUser groupUser = this.childList.get(position);
            holder.tvOrgName.setText(groupUser.getOrgName());
            holder.rbOrgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Redraws only when a different org id is picked; this unchecks the radio on
                    // the other rows. Picking the same org again does nothing.
                    if (selectedGroupUser == null || selectedGroupUser.getOrgId() == null
                            || !selectedGroupUser.getOrgId().equals(groupUser.getOrgId())) {
                        selectedGroupUser = groupUser;
                        btnConfirm.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                }
            });
            // Tapping the row outside the radio goes one level down into that child rather than
            // selecting it.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queryOrg(groupUser);
                }
            });
            // The checked state is recomputed on every bind, so a recycled row never shows a stale
            // check. Orgs with a null id never count as selected.
            holder.rbOrgSelect.setChecked(
                    selectedGroupUser != null &&
                    selectedGroupUser.getOrgId() != null &&
                    selectedGroupUser.getOrgId().equals(groupUser.getOrgId())
            );
        }

        @Override
        public int getItemCount() {
            return this.childList.size();
        }

        public GroupUser getSelectedOrg() {
            return this.selectedGroupUser;
        }
    }

    private class OrgChildListItemView extends RecyclerView.ViewHolder {
        TextView tvOrgName;
        RadioButton rbOrgSelect;
        View rootView;
        public OrgChildListItemView(View itemView) {
            super(itemView);
            this.tvOrgName = (TextView) itemView.findViewById(R.id.tv_org_name);
            this.rbOrgSelect = (RadioButton) itemView.findViewById(R.id.rb_org_select);
            this.rootView = itemView;
        }
    }

    /**
     * Receives the id and name of the confirmed org.
     */
    interface OnOrgSelectedListener {
        public void onOrgSelected(Long orgId, String orgName);
    }
}
