/*
 * Holds one signature or form image: its file name, path and in-memory Bitmap, plus a memo code
 * and a Chinese display name that the constructor derives from the file name.
 */
package com.weldetix.ui.sgin;

import android.graphics.Bitmap;

public class FileObj {
	//文件名
	//1.Sign_in.jpg
	//2.Sign_out.jpg
	//3.Sign_commit_pic.jpg
	//4.Sign_commit_table.jpg
	private String FileName;
	//备注
	//1表单
	//2单证
	private String FileMemo;
	//显示名称
	private String FileDisplayName;
	private String FilePath;
	private Bitmap FileBitmap;
	
	public FileObj(String FileName,String FilePath,Bitmap bm){
		this.FileName=FileName;
		this.FilePath=FilePath;
		this.FileBitmap=bm;
		
		// Switching on a String throws NullPointerException when FileName is null. Memo is "1" for
		// Sign_table.jpg and Sign_commit_table.jpg, "2" for Sign_in.jpg and Sign_commit_pic.jpg,
		// and "3" for Sign_out.jpg. For example, "Sign_out.jpg" gives memo "3" and 出厂签名.
		switch (FileName) {
		case "Sign_table.jpg":
			FileMemo="1";
			FileDisplayName="开工单表单";
			break;
		case "Sign_in.jpg":
			FileMemo="2";
			FileDisplayName="进厂签名";
			break;
		case "Sign_out.jpg":
			FileMemo="3";
			FileDisplayName="出厂签名";
			break;
		case "Sign_commit_pic.jpg":
			FileMemo="2";
			FileDisplayName="结算签名";
			break;
		case "Sign_commit_table.jpg":
			FileMemo="1";
			FileDisplayName="结算表单";
			break;
		// Any other name leaves memo and display name null until the setters are called.
		default:
			break;
		}

	}
	
	
	
	public String getFileDisplayName() {
		return FileDisplayName;
	}



	public void setFileDisplayName(String fileDisplayName) {
		FileDisplayName = fileDisplayName;
	}



	public String getFileMemo() {
		return FileMemo;
	}

	public void setFileMemo(String fileMemo) {
		this.FileMemo = fileMemo;
	}

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		this.FilePath = filePath;
	}

	public Bitmap getFileBitmap() {
		return FileBitmap;
	}

	public void setFileBitmap(Bitmap fileBitmap) {
		this.FileBitmap = fileBitmap;
	}

	public String getFileName() {
		return FileName;
	}
	public void setFileName(String fileName) {
		this.FileName = fileName;
	}

}
