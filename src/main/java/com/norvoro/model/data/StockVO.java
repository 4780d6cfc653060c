/*
 * Holds one vehicle stock row: identity and audit fields, the VIN, certificate and engine numbers,
 * series, model and material, status codes and a set of dates. Every field is a boxed or reference
 * type with a plain getter and setter, so any of them may be null and nothing checks one against
 * another. Field declaration order differs from accessor order, which has no effect on behaviour.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 库存表 Entity VO
 *
 */
public class StockVO implements Serializable {

    /**
     * An explicit id keeps serialized copies compatible across compiles; without it the runtime
     * computes one from the class shape, and any member change would make older serialized stock
     * rows fail to load.
     */
    private static final long serialVersionUID = -5369660796847188368L;

    /**
     * 主键
     */

    private Long id;

    /** 创建人 */
    private Long createBy;

    /** 创建时间 */
    private Timestamp createTime;

    /**
     * 客户id
     */
    private Long ctmId;

    /**
     * 经销商ID
     */
    private Long dealerId;

    // 进销存字段
    private String deleteFlag;
    /**
     * Plain text with no link to materialName or modelName; nothing here fills it from them.
     */
    private String dolProductName;

    // 合格证 VIN 车系 车型 物料
    /**
     * 合格证号<br>
     * 车辆合格证上的编号
     */
    private String qualifiedCertificateNo;

    /**
     * 上传vin
     */
    private String exsistedVin;

    /**
     * 车架号/VIN
     */
    private String vin;

    /**
     * materialId and materialName are set separately, so the id and the name can disagree unless
     * the caller sets both.
     */
    private Long materialId;
    private String materialName;

    /**
     * 车系id,用户查询	
     */
    private Long seriesId;
    
    /**
     * 车系名称
     */
    private String seriesName;
    
    // 车型名称
    private String modelName;
    
    /**
     * modelId is a Long paired with modelName, and the two are set independently, as the series id
     * and name are.
     */
    private Long modelId;
    //车系Id
    private String velSeriesId;

    /**
     * 交车里程(KM)<br>
     * 交车里程(KM)
     */
    private String deliveryMileage;

    /**
     * 发动机号<br>
     * 发动机号
     */
    private String engineNumber;

    /**
     * 冻结状态<br>
     * 0: 无<br>
     * 1:冻结; ...<br>
     * 2:锁车; ...<br>
     * 3:解锁; ...<br>
     * 默认为:0-无
     */
    private Integer freezeStatus;

    /**
     * 所属展厅
     */
    private Long hallId;

    /**
     * 库存状态<br>
     * 0: 虚库存 -1:虚库存已上传 <br>
     * 1: 在库实车 -2:在库在途 <br>
     * 2: 销售在途 -3:试乘试驾 <br>
     * 3: 已售未开/未创建订单 <br>
     * 4: 已开票 <br>
     * 默认0
     */
    private Integer inventoryStatus;

    /**
     * 是否删除<br>
     * 1:是
     */
    private Integer isDeleted;

    /**
     * 生产日期
     */
    private Date manufactureDate;

    /**
     * 整车控制器<br>
     * 物理SA; 物理信息
     */
    private String mcCode;

    /**
     * 整车控制器id
     */
    private Long mcId;

    /**
     * 车辆出入库日期
     */
    private Date ordDate;

    /**
     * 进店日期
     */
    private Date storageDate;

    /** 更新人 **/
    private Long updateBy;

    /** 更新时间 **/
    private Timestamp updateTime;

    /**
     * 车身颜色
     */
    private String vc;

    /**
     * 车辆状态变更日期入<br>
     * (本库，指入虚库时间)<br>
     * (虚库，上传时间)
     */
    private Date vehicleStatusInDate;

    /**
     * 车辆状态变更日期出<br>
     * (本库，指出虚库时间)
     */
    private Date vehicleStatusOutDate;

    /**
     * seriesId is a Long while velSeriesId is a String, and no code converts between them, so a
     * lookup by one needs that same field filled.
     */
    public Long getSeriesId() {
		return seriesId;
	}

	public void setSeriesId(Long seriesId) {
		this.seriesId = seriesId;
	}

	public Long getModelId() {
		return modelId;
	}

	public void setModelId(Long modelId) {
		this.modelId = modelId;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getVelSeriesId() {
		return velSeriesId;
	}

	public void setVelSeriesId(String velSeriesId) {
		this.velSeriesId = velSeriesId;
	}

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	/**
	 * deleteFlag is a String and isDeleted an Integer; the two deletion markers are stored
	 * independently, so code that filters deleted stock must pick one and not expect the other to
	 * follow.
	 */
	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getDolProductName() {
		return dolProductName;
	}

	public void setDolProductName(String dolProductName) {
		this.dolProductName = dolProductName;
	}

	/**
	 * exsistedVin is stored apart from vin; setting one never changes the other, so a row can
	 * carry an uploaded VIN that differs from its own.
	 */
	public String getExsistedVin() {
		return exsistedVin;
	}

	public void setExsistedVin(String exsistedVin) {
		this.exsistedVin = exsistedVin;
	}

	public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    /**
     * Returns the stored Timestamp reference itself, so a caller that mutates it with setTime
     * changes this object too; the same holds for every Date field below.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getCtmId() {
        return ctmId;
    }

    public void setCtmId(Long ctmId) {
        this.ctmId = ctmId;
    }

    public Long getDealerId() {
        return dealerId;
    }

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    /**
     * Mileage is kept as text, so sorting or summing needs a parse by the caller, and a
     * non-numeric string is accepted as is.
     */
    public String getDeliveryMileage() {
        return deliveryMileage;
    }

    public void setDeliveryMileage(String deliveryMileage) {
        this.deliveryMileage = deliveryMileage;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    /**
     * The value is not range-checked; codes outside those listed on the field pass through
     * unchanged, and a new object holds null even though the field comment names 0 as the default.
     */
    public Integer getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(Integer freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    public Long getHallId() {
        return hallId;
    }

    public void setHallId(Long hallId) {
        this.hallId = hallId;
    }

    /**
     * As with freezeStatus, any Integer is accepted, including ones absent from the listed codes,
     * and a new object holds null rather than the documented default 0.
     */
    public Integer getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(Integer inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Date getManufactureDate() {
        return manufactureDate;
    }

    public void setManufactureDate(Date manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public String getMcCode() {
        return mcCode;
    }

    public void setMcCode(String mcCode) {
        this.mcCode = mcCode;
    }

    public Long getMcId() {
        return mcId;
    }

    public void setMcId(Long mcId) {
        this.mcId = mcId;
    }

    public Date getOrdDate() {
        return ordDate;
    }

    public void setOrdDate(Date ordDate) {
        this.ordDate = ordDate;
    }

    public String getQualifiedCertificateNo() {
        return qualifiedCertificateNo;
    }

    public void setQualifiedCertificateNo(String qualifiedCertificateNo) {
        this.qualifiedCertificateNo = qualifiedCertificateNo;
    }

    public Date getStorageDate() {
        return storageDate;
    }

    public void setStorageDate(Date storageDate) {
        this.storageDate = storageDate;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public String getVc() {
        return vc;
    }

    public void setVc(String vc) {
        this.vc = vc;
    }

    /**
     * The in date and the out date are set separately; nothing checks that the out date falls
     * after the in date.
     */
    public Date getVehicleStatusInDate() {
        return vehicleStatusInDate;
    }

    public void setVehicleStatusInDate(Date vehicleStatusInDate) {
        this.vehicleStatusInDate = vehicleStatusInDate;
    }

    public Date getVehicleStatusOutDate() {
        return vehicleStatusOutDate;
    }

    public void setVehicleStatusOutDate(Date vehicleStatusOutDate) {
        this.vehicleStatusOutDate = vehicleStatusOutDate;
    }

    /**
     * vin is returned exactly as stored, with no trimming or case change.
     */
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
