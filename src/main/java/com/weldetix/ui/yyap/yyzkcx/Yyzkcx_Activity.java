/*
 * Shows booking orders as a paged table and lets the user modify, cancel or void a row. onCreate
 * builds the header and adapter, then refreshData starts a thread that sends the query through
 * Yyzkcx_Impl, using the parameter map held by the Yyzkcx_Data singleton. On success the response
 * is stored there, booking type names are fetched, and tranforData turns each order into a row of
 * strings appended to mContentData before refreshing the table. Reaching the last item triggers a
 * load-more that advances PAGE_INDEX, until a short page sets mIsEnd. Row dialogs read cells by
 * column index, so the column order in initData and tranforData must stay in step.
 */
package com.weldetix.ui.yyap.yyzkcx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.po.ExtBookingOrderDB;
import com.weldetix.model.response.BookingTypeQueryResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionPreQueMainResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.yyap.AppointmentsActivity;
import com.weldetix.ui.yyap.Myview.VHTableAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Yyzkcx_Activity extends Activity {
	private VHTableView mVhTableView;
	/**
	 * Header titles, one per column; the adapter is built with this list.
	 */
	private ArrayList<String> mCartitledata;
	/**
	 * Rows of the table, one list of 28 strings per order, shared with the adapter and appended to
	 * across pages.
	 */
	private ArrayList<ArrayList<String>> mContentData;
	private VHTableAdapter mTableAdapter;
	/**
	 * Page number last requested: raised before a load-more and lowered again if that request
	 * fails.
	 */
	private int mPageIndex = 0;
	/**
	 * Set once a page comes back shorter than a full page; nothing in this class resets it, so
	 * later load-mores do nothing.
	 */
	private boolean mIsEnd = false;
	private int mLastNum = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qlyy);
		initview();
		initData();
		// PAGE_INDEX itself is not written on the first load, so the first query uses whatever
		// value the shared parameter map already holds.
		mPageIndex = 0;
		refreshData(false,null,-1,null);
	}

	/**
	 * listView, lastPositon and adapter are only handed on to tranforData for scrolling; onCreate
	 * passes null and -1, so no scroll happens.
	 */
	private void refreshData(final boolean isLoadMore,final AbsListView listView,final int lastPositon,final VHTableView.ContentAdapter adapter) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final HashMap<String, Object> mParams = Yyzkcx_Data.getInstance().getmParams();
				// Kept so the parameter can be put back if this page fails to load.
				final Object prevPageIndex = mParams.get("PAGE_INDEX");
				// Example: after the first page mPageIndex is 0; a load-more makes it 1 and sets
				// PAGE_INDEX to "1", and a failure takes it back to 0 and restores the old value.
				if (isLoadMore && !mIsEnd) {
					mPageIndex++;
					mParams.put("PAGE_INDEX", "" + mPageIndex);
					Log.d("PAGE_INDEX", "" + mPageIndex);
				}
				// Checked after the increment, which is itself skipped when mIsEnd is set, so the
				// index is not advanced on a request that is never sent.
				if(mIsEnd)return;
				Yyzkcx_Impl.getInstance().receptionPreQueMain(mParams, new OnCallback<BaseResponse>() {
					@Override
					public void callback(BaseResponse baseResponse, String json) {
						if(baseResponse.isCorrect()){
							ReceptionPreQueMainResp  resp = MyGson.getGson().fromJson(json,ReceptionPreQueMainResp.class);
							if(resp!=null&&resp.getmExtBookingOrder()!=null){
								// Example: if YYZK_PAGE_ROWS were 20, a page of 12 orders marks
								// the end; a page of exactly 20 does not, so one more request is
								// made and returns fewer rows.
								if(resp.getmExtBookingOrder().size()<Constants.YYZK_PAGE_ROWS){
									mIsEnd = true;
								}
							}
							// tranforData reads the response from here, so it must be stored
							// before the booking type query below.
							Yyzkcx_Data.getInstance().setResp(resp);
							// The booking type names are queried again for every page.
							queryBookingType(listView,lastPositon,adapter);
						} else if (isLoadMore) {
							// The page was not loaded, so the next load-more asks for it again.
							mPageIndex--;
							mParams.put("PAGE_INDEX", prevPageIndex);
						}
					}

					@Override
					public void onFail(Throwable t, String message) {
						// Same rollback as a wrong response; a failed first load leaves the table
						// empty.
						if (isLoadMore) {
							mPageIndex--;
							mParams.put("PAGE_INDEX", prevPageIndex);
						}
					}
				}, null, null);
			}
		}).start();
	}

	/**
	 * Builds a map from booking type code to name, skipping entries without a bean; a repeated
	 * code keeps the last name. Only a correct response goes on to fill the table, so a failure
	 * here adds no rows.
	 */
	private void queryBookingType(final AbsListView listView,final int lastPositon,final VHTableView.ContentAdapter adapter) {
		CustomerReceptionImpl.getInstance().bookingTypeQuery(new OnCallback<BookingTypeQueryResp>() {
			@Override
			public void callback(BookingTypeQueryResp resp, String json) {
				if(resp.isCorrect()){
					List<BookingTypeQueryResp.TM_BOOKING_TYPE> datas = resp.getTM_BOOKING_TYPE();
					Map<String,String> map = new HashMap<String,String>();
					if(datas!=null&& datas.size()>0){
						for(BookingTypeQueryResp.TM_BOOKING_TYPE type  :datas){
							BookingTypeQueryResp.TM_BOOKING_TYPE.TypeBean bean = type.getBean();
							if(bean!=null){
								map.put(bean.getBookingTypeCode(),bean.getBookingTypeName());
							}
						}
					}
					// Replaces the whole map, which tranforData uses for the booking type column.
					Yyzkcx_Data.getInstance().setmBookData(map);
					tranforData(listView,lastPositon,adapter);
				}
			}
		},BookingTypeQueryResp.class,null);
	}

	/**
	 * Status names come from the login data: only entries whose trimmed status type is "BOS",
	 * keyed by the status code as a string. Each order with a bean becomes a row whose cells
	 * follow the header order in initData; orders without a bean are skipped.
	 */
	private void tranforData(AbsListView listView ,int lastPositon,VHTableView.ContentAdapter adapter) {
		LoginResp  res= CommonLoginInfo.getInstance().getLoginData();
		Map<String,String> mYYZT = new HashMap<String, String>();
		if(res.getTmSystemStatus().size()>0){
			for (int i = 0; i < res.getTmSystemStatus().size(); i++) {
				SystemStatusDB bean = res.getTmSystemStatus().get(i).getBean();
				if (bean.getStatusType().trim().equals("BOS")){
					mYYZT.put(bean.getStatusCode()+"",bean.getStatusDesc());
				}
			}
		}
		ReceptionPreQueMainResp resp= Yyzkcx_Data.getInstance().getResp();
		Map<String,String> mBookData = Yyzkcx_Data.getInstance().getmBookData();
		Map<String,String> mYYwczt = Yyzkcx_Data.getInstance().getmYYwczt();
		Map<String,String> mYYlys = Yyzkcx_Data.getInstance().getmYYlys();
		if(resp!=null&&resp.getmExtBookingOrder()!=null&&resp.getmExtBookingOrder().size()>0){
			List<ExtBookingOrder> extBookingOrderList = resp.getmExtBookingOrder();
			for (int i = 0; i < extBookingOrderList.size(); i++) {
				ExtBookingOrderDB bean = extBookingOrderList.get(i).getBean();
				ArrayList<String> days = new ArrayList<String>();
				if(bean!=null){
					// Serial column is the index within this page, so it restarts at 0 for each
					// loaded page.
					days.add(Tools.getStringStr(""+i));
					days.add(Tools.getStringStr(bean.getBookingOrderNo()));
					days.add(Tools.getStringStr(bean.getLicense()));
					days.add(Tools.getStringStr(bean.getCreateDate()));
					days.add(Tools.getStringStr(bean.getBookingComeTime()));
					days.add(Tools.getStringStr(bean.getContactorName()));
					days.add(Tools.getStringStr(bean.getContactorDddCode()));
					days.add(Tools.getStringStr(bean.getContactorPhone()));
					days.add(Tools.getStringStr(bean.getContactorMobile()));
					// Columns 9 to 12 show names looked up by code; a code missing from its map
					// gives null, which is passed to Tools.getStringStr.
					days.add(Tools.getStringStr(mYYZT.get(bean.getStatus())));
					days.add(Tools.getStringStr(mYYlys.get(bean.getBookingSourceInt())));
					days.add(Tools.getStringStr(mBookData.get(bean.getBookingType())));
					days.add(Tools.getStringStr(mYYwczt.get(bean.getBookingStatus())));
					days.add(Tools.getStringStr(bean.getServiceAdvisorName()));
					days.add(Tools.getStringStr(bean.getServiceAdvisorPhone()));
					days.add(Tools.getStringStr(bean.getGiveCarTime()));
					days.add(Tools.getStringStr(bean.getEstimateAmount()));
					days.add(Tools.getStringStr(bean.getCancelReason()));
					days.add(Tools.getStringStr(bean.getJoinActivity()));
					days.add(Tools.getStringStr(bean.getVin()));
					days.add(Tools.getStringStr(bean.getBrand()));
					days.add(Tools.getStringStr(bean.getModel()));
					days.add(Tools.getStringStr(bean.getSeries()));
					days.add(Tools.getStringStr(bean.getLastComeDate()));
					days.add(Tools.getStringStr(bean.getInMileage()));
					days.add(Tools.getStringStr(bean.getReminder()));
					days.add(Tools.getStringStr(bean.getRemindTime()));
					days.add(Tools.getStringStr(bean.getRemark()));
					// Rows are appended, never replaced, so every loaded page stays in the table.
					mContentData.add(days);
				}
			}
		}

		mVhTableView.refresh();
		// Scrolls back only on the load-more path, where the list, position and adapter come from
		// the last-item listener.
		if(mTableAdapter!=null&&listView!=null&&lastPositon!=-1&&adapter!=null){
			listView.smoothScrollToPosition(lastPositon);
			adapter.notifyDataSetChanged();
		}
	}

	private void initview() {
		mVhTableView = (VHTableView) findViewById(R.id.vht_view);

	}


	/**
	 * Sets 28 titles; tranforData fills 28 cells per row in the same order. The dialogs rely on
	 * index 1 for the order number, 2 for the license, 9 for status, 10 for source and 12 for
	 * completion status.
	 */
	private void initData() {
		mCartitledata = new ArrayList<String>();
		mCartitledata.add("序号");
		mCartitledata.add("预约单号");
		mCartitledata.add("车牌号");
		mCartitledata.add("预约日期");
		mCartitledata.add("预约进厂时间");
		mCartitledata.add("联系人");
		mCartitledata.add("电话区号");
		mCartitledata.add("联系电话");
		mCartitledata.add("手机");
		mCartitledata.add("状态");
		mCartitledata.add("预约来源");
		mCartitledata.add("预约类别");
		mCartitledata.add("预约完成状态");
		mCartitledata.add("接待人");
		mCartitledata.add("接待人手机");
		mCartitledata.add("交车时间");
		mCartitledata.add("预估金额");
		mCartitledata.add("取消原因");
		mCartitledata.add("参与活动");
		mCartitledata.add("VIN");
		mCartitledata.add("品牌");
		mCartitledata.add("车型");
		mCartitledata.add("车系");
		mCartitledata.add("上次进厂日期");
		mCartitledata.add("进厂里程");
		mCartitledata.add("提醒人");
		mCartitledata.add("最后提醒日期");
		mCartitledata.add("备注");

		mContentData = new ArrayList<ArrayList<String>>();
		mTableAdapter = new VHTableAdapter(Yyzkcx_Activity.this, mCartitledata, mContentData);
		mVhTableView.setAdapter(mTableAdapter);
		mTableAdapter.addOnItemClick(new VHTableAdapter.OnItemClickListener() {
			@Override
			public void OnItemClick(View view, final int position) {
				tiShiDialog(position);
			}
		});

		mTableAdapter.addLastItemListener(new VHTableAdapter.OnLastItemListener() {
			@Override
			public void OnLastItem(int currentPosition, AbsListView view, VHTableView.ContentAdapter adapter) {
				// No load-more on an empty table, where there is no last row to anchor to.
				if (mContentData.size()>0){
					mLastNum = mContentData.size()-1;
					refreshData(true,view,currentPosition,adapter);
				}
			}
		});
	}



	/**
	 * position is an index into mContentData.
	 */
	private void tiShiDialog(final int position) {
		final CharSequence[] DialogItem = new CharSequence[]{"修改预约单","取消预约","作废","退出"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择操作");
		builder.setItems(DialogItem,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int i) {
				switch (i) {
					case 0:
						Tools.show("修改预约单");
						ArrayList<String> data = mContentData.get(position);

						if(data==null)return;
						Intent intent = new Intent(Yyzkcx_Activity.this,AppointmentsActivity.class);
						Bundle bundle = new Bundle();
						bundle.putBoolean("isxiugai",true);
						bundle.putString("YYDH", Tools.getStringStr(data.get(1)));
						intent.putExtras(bundle);
						startActivity(intent);
						break;
					case 1: //取消预约
						data = mContentData.get(position);
						if(data==null)return;
						String pro = Tools.getStringStr(data.get(9));
						String ly = Tools.getStringStr(data.get(10));
						String wczt = Tools.getStringStr(data.get(12));
						// Cancelling is offered only when the completion status is "0" or "待确认",
						// or the source is "来电预约" with status "未进厂"; otherwise the choice does
						// nothing.
						if("0".equals(wczt)||"待确认".equals(wczt)||("来电预约".equals(ly)&&"未进厂".equals(pro))){
							qxDialog(position);
						};
						break;
					case 2:
						data = mContentData.get(position);
						if(data==null)return;
						String ly1 = Tools.getStringStr(data.get(10));

						//判断是否为互联网汽车 预约
						if("1".equals(ly1) || "互联网汽车预约".equals(ly1)){

							Tools.showAlertDialog(Yyzkcx_Activity.this,"互联网汽车预约，不允许作废!");
						}else{
							zFDialog(position);
						}
						Tools.show("作废");
						break;
					case 3:
						// The 退出 item closes the whole activity, not only the dialog.
						finish();
						break;
					default:
						break;
				}
			}
		});

		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {

			}
		});

		AlertDialog ad = builder.create();
		ad.show();
	}


	//作废
	private void zFDialog(final int position) {
		// Asks for confirmation, then sends the void request for the row at position.
		final MaterialDialog dialog3 = new MaterialDialog(this);
		dialog3.setMessage("是否确定要作废预约单？");
		dialog3.setPositiveButton("是", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				zf_server(position);
				dialog3.dismiss();
			}
		}).setNegativeButton("否", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog3.dismiss();
			}
		}).show();

	}

	//取消预约
	private void qxDialog(final int position) {
		// Asks for confirmation, then sends the cancel request for the row at position.
		final MaterialDialog dialog = new MaterialDialog(this);
		dialog.setMessage("是否确定取消此预约单？");
		dialog.setPositiveButton("是", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bzts_setver(position);
				dialog.dismiss();
			}
		}).setNegativeButton("否", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}).show();
	}



	/**
	 * Sends the order number from column 1; a correct response changes nothing in the table, so
	 * the row shows its old status until the data is loaded again.
	 */
	private void bzts_setver(final int position) {
		String yydh = mContentData.get(position).get(1);
		CustomerReceptionImpl.getInstance().ReceptionPreQueAbsentNoNotice(yydh, new OnCallback<BaseResponse>() {

			@Override
			public void callback(BaseResponse baseResponse, String json) {
				if (baseResponse.isCorrect()) {
				}
			}
		}, null, null);
	}

	//作废
	private void zf_server(final int position) {
		// Uses the order number from column 1 and the license from column 2. On success that row is
		// removed, wherever it has moved by then.
		final ArrayList<String> row = mContentData.get(position);
		String yydh = row.get(1);
		String license = row.get(2);
		CustomerReceptionImpl.getInstance().receptionPreQueDel(yydh, license, new OnCallback<BaseResponse>() {
			@Override
			public void callback(BaseResponse baseResponse, String json) {
				if (baseResponse.isCorrect()) {
					// The serial numbers in column 0 of later rows are not renumbered after the
					// removal.
					mContentData.remove(row);
					mVhTableView.refresh();
				}
			}
		}, null, null);
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity directly and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
