/*
 * Collects what a vehicle delivery result page starts from: ids, the current time, option lists,
 * delivery details, customer info, an amount and a list of stock items. Most fields are plain
 * getter and setter pairs. The exception is the stock map, which getStockMap builds from stockList
 * on its first call and then keeps. Call setStockList before the first getStockMap, because a list
 * set afterwards is not reflected in the kept map.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.ChangeCodeVO;
import com.norvoro.model.data.CustomerVO;
import com.norvoro.model.data.DeliverVelInfoVO;
import com.norvoro.model.data.SellCauseVO;
import com.norvoro.model.data.StockVO;
import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Name: 交车结果提交页面初始化接口
 */
public class GiveCarInitResp {

	private String trustAsc;//委托交款
	private String centerId;//中心主键
	private String sourceType;
	private String currentTime;//当前时间（yyyy-MM-dd HH:mm:ss）
	private List<ChangeCodeVO> payTypeList;//付款性质
	private List<SellCauseVO> primeReasonList;//销售公式数据字典（主因选项）
	private DeliverVelInfoVO deliverVelVo;//交车情况详情
	private CustomerVO customerInfo;
	private float detailAmount;
	private String isHasLinkMan;//是否有经办人：Y：是，N：否
	private Integer flag;
	private long custId;//客户主表主键
	@Expose(serialize = false, deserialize = false)
	private Map<String, StockVO> stockMap;
	private List<StockVO> stockList;
	
	
	public List<ChangeCodeVO> getPayTypeList() {
		return payTypeList;
	}

	public void setPayTypeList(List<ChangeCodeVO> payTypeList) {
		this.payTypeList = payTypeList;
	}

	public List<SellCauseVO> getPrimeReasonList() {
		return primeReasonList;
	}

	public void setPrimeReasonList(List<SellCauseVO> primeReasonList) {
		this.primeReasonList = primeReasonList;
	}

	public String getIsHasLinkMan() {
		return isHasLinkMan;
	}

	public void setIsHasLinkMan(String isHasLinkMan) {
		this.isHasLinkMan = isHasLinkMan;
	}

	public long getCustId() {
		return custId;
	}

	public void setCustId(long custId) {
		this.custId = custId;
	}

	public CustomerVO getCustomerInfo() {
		return customerInfo;
	}

	public void setCustomerInfo(CustomerVO customerInfo) {
		this.customerInfo = customerInfo;
	}

	public String getTrustAsc() {
		return trustAsc;
	}

	public void setTrustAsc(String trustAsc) {
		this.trustAsc = trustAsc;
	}

	public String getCenterId() {
		return centerId;
	}

	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public DeliverVelInfoVO getDeliverVelVo() {
		return deliverVelVo;
	}

	public void setDeliverVelVo(DeliverVelInfoVO deliverVelVo) {
		this.deliverVelVo = deliverVelVo;
	}

	public float getDetailAmount() {
		return detailAmount;
	}

	public void setDetailAmount(float detailAmount) {
		this.detailAmount = detailAmount;
	}

	public Integer getFlag() {
		return flag;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	public List<StockVO> getStockList() {
		return stockList;
	}

	public void setStockList(List<StockVO> stockList) {
		this.stockList = stockList;
	}
	
	// 首次访问时按 VIN 建立库存索引
	public Map<String, StockVO> getStockMap() {
		// The map is built only while the field is null. Once built, or set through setStockMap,
		// it is returned as is, even if stockList changes later.
		if(stockMap == null) {
			stockMap = new HashMap<String,StockVO>();
			// A null list still yields an empty map, so callers get a non-null map either way.
			if(stockList != null) {
				for(StockVO item : stockList) {
					// Items sharing a VIN collide: for two items with VIN A, the second put
					// replaces the first, leaving one entry.
					stockMap.put(item.getVin(), item);
				}
			}
		}
		return stockMap;
	}

	public void setStockMap(Map<String, StockVO> stockMap) {
		this.stockMap = stockMap;
	}
	
}
