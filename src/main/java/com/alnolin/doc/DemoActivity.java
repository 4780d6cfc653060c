/*
 * Offers a demo screen whose buttons each open DocFileActivity for one of four document types,
 * with either a remote URL to download or a file path under external storage. The ViewInject
 * annotation binds each button field to a layout id, and its click value names the public method
 * below that handles that button. Every handler passes the DocType explicitly, so DocFileActivity
 * never has to infer the type from the file name.
 */
package com.alnolin.doc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.alnolin.doc.DocFileActivity.DocType;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.File;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class DemoActivity extends FinalActivity{
	
	/**
	 * The click value is the name of the handler method, so the annotation and the method must be
	 * renamed together.
	 */
	@ViewInject(id=R.id.bt_parserDOC,click="load03")
    private Button btn03;
	
	@ViewInject(id=R.id.bt_parserXLS,click="load03xls")
    private Button btn03xls;
	
    @ViewInject(id=R.id.bt_viewXLS,click="view03xls")
    private Button btnView03xls;

    @ViewInject(id=R.id.bt_parserXLSX,click="load07xlsx")
    private Button btn07xlsx;
    
    @ViewInject(id=R.id.bt_viewXLSX,click="view07xlsx")
    private Button btnView07xlsx;
	
    @ViewInject(id=R.id.bt_parserDOCX,click="load07")
    private Button btn07;
    
    @ViewInject(id=R.id.bt_viewDOC,click="view03")
    private Button btnView03;

    @ViewInject(id=R.id.bt_viewDOCX,click="view07")
    private Button btnView07;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// This layout must contain every id bound above, because binding relies on those views
	// existing once the content view is set.
	setContentView(R.layout.doc_demo_activity);
    }

 // 启动新的文件下载Activity解析Excel2003 
  	public void load03xls(View v){
  		Intent intent = new Intent(this,DocFileActivity.class);
  		// DocType is an enum, so it travels as a Serializable extra and is read back with
  		// getSerializableExtra.
  		intent.putExtra(DocFileActivity.EXTRA_FILE_TYPE, DocType.XLS);
  		// Supplying a download URL selects the download path in DocFileActivity, which saves the
  		// file into its cache directory before converting it.
  		intent.putExtra(DocFileActivity.EXTRA_DOWNLOAD_URL, "http://docs.example/download/03xls.apk");	
  		startActivity(intent);
  	}
  	
 // 启动新的文件下载Activity 解析Excel2007
  	public void load07xlsx(View v){
  		Intent intent = new Intent(this,DocFileActivity.class);
  		intent.putExtra(DocFileActivity.EXTRA_FILE_TYPE, DocType.XLSX);
  		intent.putExtra(DocFileActivity.EXTRA_DOWNLOAD_URL, "http://docs.example/download/07xlsx.apk");	
  		startActivity(intent);
  	}
  	
    // 启动新的文件下载Activity 解析2003版本的word
  	public void load03(View v){
  		Intent intent = new Intent(this,DocFileActivity.class);
  		intent.putExtra(DocFileActivity.EXTRA_FILE_TYPE, DocType.DOC);
  		intent.putExtra(DocFileActivity.EXTRA_DOWNLOAD_URL, "http://docs.example/download/03.doc");	
  		startActivity(intent);
  	}
  	
	// 启动新的文件下载Activity 解析2007版本的word
	public void load07(View v){
		Intent intent = new Intent(this,DocFileActivity.class);
		intent.putExtra(DocFileActivity.EXTRA_FILE_TYPE, DocType.DOCX);
		intent.putExtra(DocFileActivity.EXTRA_DOWNLOAD_URL, "http://docs.example/download/07.apk");	
		startActivity(intent);
	}
	
    // 启动新的文件显示Activity 解析本地存储的Excel2003 /sdcard/03.xls
  	public void view03xls(View v){
  		Intent intent = new Intent(this,DocFileActivity.class);
  		// Each handler sets either the URL or the path extra, never both; if both were given,
  		// DocFileActivity would prefer the URL.
  		intent.putExtra(DocFileActivity.EXTRA_FILE_TYPE, DocType.XLS);
  		// The local path is the external storage root plus a separator and the file name, so a
  		// root of /sdcard yields /sdcard/03.xls.
  		intent.putExtra(DocFileActivity.EXTRA_NATIVE_DOCUMENT_PATH, Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator).concat("03.xls"));
  		startActivity(intent);
  	}
	
    // 启动新的文件显示Activity 解析本地存储的Excel2007 /sdcard/07xlsx.xlsx
	public void view07xlsx(View v){
		Intent intent = new Intent(this,DocFileActivity.class);
		intent.putExtra(DocFileActivity.EXTRA_FILE_TYPE, DocType.XLSX);
		intent.putExtra(DocFileActivity.EXTRA_NATIVE_DOCUMENT_PATH,  Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator).concat("07xlsx.xlsx"));
		startActivity(intent);
	}
	
	 // 启动新的文件显示Activity 解析本地存储的2003版本word /sdcard/03.doc
  	public void view03(View v){
  		Intent intent = new Intent(this,DocFileActivity.class);
  		intent.putExtra(DocFileActivity.EXTRA_FILE_TYPE, DocType.DOC);
  		intent.putExtra(DocFileActivity.EXTRA_NATIVE_DOCUMENT_PATH,  Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator).concat("03.doc"));
  		startActivity(intent);
  	}
	
	// 启动新的文件显示Activity 解析本地存储的2007版本word /sdcard/07docx.docx
	public void view07(View v){
		Intent intent = new Intent(this,DocFileActivity.class);
		intent.putExtra(DocFileActivity.EXTRA_FILE_TYPE, DocType.DOCX);
		intent.putExtra(DocFileActivity.EXTRA_NATIVE_DOCUMENT_PATH,  Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator).concat("07docx.docx"));
		startActivity(intent);
	}
	

}
