/*
 * Holds one labour line of a repair order as text fields, plus two lists of RoAssignDB records.
 * Three pairs of fields hold one value under two names, and each setter of a pair writes both
 * fields. Several getters fall back to another field when their own is empty (null or "" per
 * StringUtils.isEmpty). The hour getters chain through three fields, so a read may return a value
 * that was set through a different setter.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RoLabourDB implements Serializable{
    private  String troubleDesc = "";
    private  String troubleCause = "";
	private String repairItemId = "";
	private String repairItemStatus = "";
	private String localLabourCode = "";
	private String emplName = "";
	private String sgmLabourCode = "";
	private String localLabourName = "";
	private String stdLabourHour = "";
	private String assignLabourHour = "";
	private String workerType = "";
	private String labourAmount = "";
	private String technician = "";
	private String techName = "";
	private String chargeMode = "";
	private String sgmTag = "";
	private String addLabourHour = "";
	private String item_price = "";
	private String positionCode = "";
	private String positionName = "";
	private String deptCode = "";
	private String deptName = "";
	/**
	 * pgInfo and delPG are public and start as empty lists. They are handed out and replaced by
	 * reference: the getters return the live list and the setters store the given list. A caller's
	 * later changes to that list therefore show up here, and null can be stored.
	 */
	public List<RoAssignDB> pgInfo = new ArrayList<RoAssignDB>();
	public List<RoAssignDB> delPG = new ArrayList<RoAssignDB>();
	private String packageLabourId = "";
	private String packageId = "";
	private String labourNameLocal = "";
	private String assignHour = "";
	private String workerTypeName = "";
	private String labourNameSgm = "";

	public List<RoAssignDB> getPgInfo() {
		return pgInfo;
	}

	public void setPgInfo(List<RoAssignDB> pgInfo) {
		this.pgInfo = pgInfo;
	}

	public List<RoAssignDB> getDelPG() {
		return delPG;
	}

	public void setDelPG(List<RoAssignDB> delPG) {
		this.delPG = delPG;
	}

	public String getAddLabourHour() {
		return addLabourHour;
	}
	public void setAddLabourHour(String addLabourHour) {
		this.addLabourHour = addLabourHour;
	}
	public String getTroubleDesc() {
		return troubleDesc;
	}
	public void setTroubleDesc(String troubleDesc) {
		this.troubleDesc = troubleDesc;
	}
	public String getTroubleCause() {
		return troubleCause;
	}
	public void setTroubleCause(String troubleCause) {
		this.troubleCause = troubleCause;
	}
	public String getRepairItemId() {
		return repairItemId;
	}
	public String getLocalLabourCode() {
		return localLabourCode;
	}
	public String getEmplName() {
		return emplName;
	}
	public String getSgmLabourCode() {
		return sgmLabourCode;
	}
	public String getLocalLabourName() {
		// Returns localLabourName unless it is null or "", and labourNameLocal otherwise. Both
		// setters of this pair write both fields, so the two differ only if they were filled some
		// other way.
		return StringUtils.isEmpty(localLabourName) ? getLabourNameLocal() : localLabourName;
	}
	public String getStdLabourHour() {
		return stdLabourHour;
	}
	public String getAssignLabourHour() {
		// Falls back to getAssignHour, which in turn falls back to addLabourHour. Example: if only
		// setAddLabourHour("1.5") was called, both assign fields are "", so this returns "1.5";
		// after setAssignLabourHour("2") it returns "2".
		return StringUtils.isEmpty(assignLabourHour) ? getAssignHour() : assignLabourHour;
	}
	public String getWorkerType() {
		return workerType;
	}
	public String getLabourAmount() {
		return labourAmount;
	}
	public String getTechnician() {
		return technician;
	}
	public String getTechName() {
		// Falls back to workerTypeName when techName is null or "". That getter has no fallback of
		// its own, so when the pair is empty this returns that field's value, which may be null.
		return StringUtils.isEmpty(techName) ? getWorkerTypeName() : techName;
	}
	public String getChargeMode() {
		return chargeMode;
	}
	public String getSgmTag() {
		return sgmTag;
	}
	public String getItem_price() {
		return item_price;
	}
	public void setRepairItemId(String repairItemId) {
		this.repairItemId = repairItemId;
	}
	public void setLocalLabourCode(String localLabourCode) {
		this.localLabourCode = localLabourCode;
	}
	public void setEmplName(String emplName) {
		this.emplName = emplName;
	}
	public void setSgmLabourCode(String sgmLabourCode) {
		this.sgmLabourCode = sgmLabourCode;
	}
	/**
	 * Writes the same value into localLabourName and labourNameLocal, as setLabourNameLocal does,
	 * so whichever of the two setters runs last decides both fields.
	 */
	public void setLocalLabourName(String labourNameLocal) {
		this.labourNameLocal = labourNameLocal;
		this.localLabourName = labourNameLocal;
	}
	public void setStdLabourHour(String stdLabourHour) {
		this.stdLabourHour = stdLabourHour;
	}
	/**
	 * Has the same effect as setAssignHour: both hour fields receive the value. Setting "" here
	 * makes getAssignLabourHour fall through to addLabourHour.
	 */
	public void setAssignLabourHour(String assignLabourHour) {
		this.assignLabourHour = assignLabourHour;
		this.assignHour = assignLabourHour;
	}
	public void setWorkerType(String workerType) {
		this.workerType = workerType;
	}
	public void setLabourAmount(String labourAmount) {
		this.labourAmount = labourAmount;
	}
	public void setTechnician(String technician) {
		this.technician = technician;
	}
	/**
	 * Writes techName and workerTypeName together, as setWorkerTypeName does, so the last of the
	 * two setters called sets both fields.
	 */
	public void setTechName(String workerTypeName) {
		this.workerTypeName = workerTypeName;
		this.techName = workerTypeName;
	}
	public void setChargeMode(String chargeMode) {
		this.chargeMode = chargeMode;
	}
	public void setSgmTag(String sgmTag) {
		this.sgmTag = sgmTag;
	}
	public void setItem_price(String item_price) {
		this.item_price = item_price;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getPackageLabourId() {
		return packageLabourId;
	}

	public void setPackageLabourId(String packageLabourId) {
		this.packageLabourId = packageLabourId;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getLabourNameLocal() {
		return labourNameLocal;
	}

	public void setLabourNameLocal(String localLabourName) {
		this.localLabourName = localLabourName;
		this.labourNameLocal = localLabourName;
	}

	public String getAssignHour() {
		// Last link of the hour chain: returns addLabourHour when assignHour is null or "".
		// addLabourHour's own getter returns its field as is, with no further fallback.
		return StringUtils.isEmpty(assignHour) ? getAddLabourHour() : assignHour;
	}

	public void setAssignHour(String assignLabourHour) {
		this.assignLabourHour = assignLabourHour;
		this.assignHour = assignLabourHour;
	}

	public String getWorkerTypeName() {
		return workerTypeName;
	}

	public void setWorkerTypeName(String techName) {
		this.techName = techName;
		this.workerTypeName = techName;
	}

	public String getLabourNameSgm() {
		return labourNameSgm;
	}

	public void setLabourNameSgm(String labourNameSgm) {
		this.labourNameSgm = labourNameSgm;
	}

	public String getRepairItemStatus() {
		return repairItemStatus;
	}

	public void setRepairItemStatus(String repairItemStatus) {
		this.repairItemStatus = repairItemStatus;
	}
}
