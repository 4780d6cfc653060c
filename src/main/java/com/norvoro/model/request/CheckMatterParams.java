/*
 * Carries nine vehicle configuration codes as plain strings, on top of the userinfo inherited from
 * BaseParams. Each field is null until its setter is called, and no getter or setter checks, trims
 * or converts the value it passes through.
 */
package com.norvoro.model.request;

public class CheckMatterParams extends BaseParams{
    /**
     * The codes are independent; nothing here ties a package code to the brand or series set above
     * it, so any consistency between them must come from whoever fills this object.
     */
    private String brandId;//品牌ID
    private String  seriesCode;//子品牌ID
    private String modelPkgCode;//车型配置包 ID
    private String  modelYearPkgCode;//车型年份配置包ID
    private String  mainCfgPkgCode;//主配置包ID
    /**
     * Named Cfg Code rather than Pkg Code like its neighbours; its accessors follow the field
     * name, so renaming the field means renaming its getter and setter too.
     */
    private String  svoCfgCode;//选装配置包ID
    private String optionalPkgCode;//可选配置包ID
    private String colorPkgCode;//颜色配置包ID
    private String sitePkgCode;//座位配置包ID

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getModelPkgCode() {
        return modelPkgCode;
    }

    public void setModelPkgCode(String modelPkgCode) {
        this.modelPkgCode = modelPkgCode;
    }

    public String getModelYearPkgCode() {
        return modelYearPkgCode;
    }

    public void setModelYearPkgCode(String modelYearPkgCode) {
        this.modelYearPkgCode = modelYearPkgCode;
    }

    public String getMainCfgPkgCode() {
        return mainCfgPkgCode;
    }

    public void setMainCfgPkgCode(String mainCfgPkgCode) {
        this.mainCfgPkgCode = mainCfgPkgCode;
    }

    public String getSvoCfgCode() {
        return svoCfgCode;
    }

    public void setSvoCfgCode(String svoCfgCode) {
        this.svoCfgCode = svoCfgCode;
    }

    public String getOptionalPkgCode() {
        return optionalPkgCode;
    }

    public void setOptionalPkgCode(String optionalPkgCode) {
        this.optionalPkgCode = optionalPkgCode;
    }

    public String getColorPkgCode() {
        return colorPkgCode;
    }

    public void setColorPkgCode(String colorPkgCode) {
        this.colorPkgCode = colorPkgCode;
    }

    public String getSitePkgCode() {
        return sitePkgCode;
    }

    public void setSitePkgCode(String sitePkgCode) {
        this.sitePkgCode = sitePkgCode;
    }
}
