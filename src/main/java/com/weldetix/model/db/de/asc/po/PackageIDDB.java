/*
 * Serializable holder for one package ID string, reachable as a public field or through accessors.
 */
package com.weldetix.model.db.de.asc.po;

import java.io.Serializable;

public class PackageIDDB implements Serializable {
	public String packageID;



	public String getPackageID() {
		return packageID;
	}

	public void setPackageID(String packageID) {
		this.packageID = packageID;
	}
}
