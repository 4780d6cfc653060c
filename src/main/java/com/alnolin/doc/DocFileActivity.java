/*
 * Resolves the document and its type from the launching Intent, then gets the file either by
 * downloading it into the cache directory or from a local path. It converts that file to HTML with
 * the matching converter and hands the HTML path to DocWebActivity. onCreate runs initData before
 * syncData because syncData relies on the docType and source fields that initData sets.
 */
package com.alnolin.doc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alnolin.doc.converter.Doc2Html;
import com.alnolin.doc.converter.Document2Html;
import com.alnolin.doc.converter.Docx2Html;
import com.alnolin.doc.converter.Excel2Html;
import com.alnolin.doc.converter.Excelx2Html;
import com.alnolin.doc.converter.GenerateException;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.File;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxCallBack;

public class DocFileActivity extends FinalActivity {
	
	public static final String EXTRA_FILE_TYPE = "EXTRA_FILE_TYPE";
	public static final String EXTRA_DOWNLOAD_URL = "EXTRA_DOWNLOAD_URL";
	public static final String EXTRA_NATIVE_DOCUMENT_PATH = "EXTRA_NATIVE_DOCUMENT_PATH";
	public enum DocType{
		// 2003版本word，2007版本word，2003版本excel，2007版本excel
		DOC,DOCX,XLS,XLSX;
	}
	
	private FinalHttp finalHttp;
	private String url;
	private String docFilePath;
	private DocType docType;
	private Document2Html document2Html; 

	@ViewInject(id=R.id.pb)
	private ProgressBar pb;
	
	public DocFileActivity() {
		super();
		finalHttp = new FinalHttp();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_download_activity);
		initView();
		try {
			initData();
			syncData();
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			finish();
		}
	}
	
	/**
	 * Chooses the converter class by docType and stores it in document2Html for a later
	 * generateHtmlFile call.
	 */
	private void generateDocument2Html(File sourceFile,File tempDic){
		switch (docType) {
		case DOC:
			this.document2Html = new Doc2Html(sourceFile, tempDic);
		    break;
		case DOCX:
			this.document2Html = new Docx2Html(sourceFile, tempDic);
			break;
		case XLS:
			this.document2Html = new Excel2Html(sourceFile, tempDic);
			break;
		case XLSX:
			this.document2Html = new Excelx2Html(sourceFile, tempDic);
			break;
		default:
			break;
		}
	}

	
	private void initView(){
		// The layout must already be set so that pb is bound, and a maximum of 100 lets onLoading
		// report a percentage.
		this.pb.setMax(100);
	}
	
	private void syncData(){
		File tempDic = getCacheDir();
		if(this.url != null) {
			
			// The download target is named after the enum constant, so DOCX gives <cache>/1.DOCX
			// and every download of the same type reuses one file name.
			File downloadFile = new File(getCacheDir().getAbsolutePath().concat(File.separator).concat("1.").concat(docType.toString()));
			
			// The converter is created before the download starts because it only needs the target
			// path; the file itself is read later in onSuccess.
			generateDocument2Html(downloadFile, tempDic);
			
			finalHttp.download(url, downloadFile.getAbsolutePath(), new AjaxCallBack<File>() {
				public void onStart() {
					super.onStart();
				}
				
				public void onLoading(long count, long current) {
					// Converts bytes to a percentage: 500 of 2000 gives 25. Multiplying before
					// dividing keeps the result from truncating to 0.
					DocFileActivity.this.pb.setProgress((int)((current * 100L) / count));
				}

				public void onSuccess(File t) {
					super.onSuccess(t);
					try {
						String htmlPath = document2Html.generateHtmlFile();
						Intent intent = new Intent(DocFileActivity.this,DocWebActivity.class);
						intent.putExtra(DocWebActivity.EXTRA_HTML_FILE_PATH, htmlPath);	
						startActivity(intent);
					} catch (GenerateException e) {
						e.printStackTrace();
						Toast.makeText(DocFileActivity.this, "解析文档错误", Toast.LENGTH_SHORT).show();
					}finally{
						// finish runs after startActivity, so the web view takes this screen's
						// place whether or not conversion succeeded.
						finish();
					}
				}

				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					Toast.makeText(DocFileActivity.this, "下载失败:" + strMsg, Toast.LENGTH_SHORT).show();
					finish();
				}
			});
			
		}else if(this.docFilePath != null){
			generateDocument2Html(new File(docFilePath), tempDic);
			try {
				String htmlPath = document2Html.generateHtmlFile();
				Intent intent = new Intent(DocFileActivity.this,DocWebActivity.class);
				intent.putExtra(DocWebActivity.EXTRA_HTML_FILE_PATH, htmlPath);	
				startActivity(intent);
			} catch (GenerateException e) {
				e.printStackTrace();
				Toast.makeText(DocFileActivity.this, "解析文档错误", Toast.LENGTH_SHORT).show();
			}finally{
				finish();
			}
		}
	}
	
	private void initData() throws Exception{
		this.docType = (DocType) getIntent().getSerializableExtra(EXTRA_FILE_TYPE);
		this.url = getIntent().getStringExtra(EXTRA_DOWNLOAD_URL);
		this.docFilePath = getIntent().getStringExtra(EXTRA_NATIVE_DOCUMENT_PATH);
		// Type inference runs only when no DocType extra was passed. The URL wins over the local
		// path, and suffixes match case-sensitively, so a.docx gives DOCX but a.DOCX is rejected.
		if(this.docType == null){
			String source;
			if(this.url == null) source = this.docFilePath;
			else source = this.url;
			if(source == null) throw new RuntimeException("获取下载链接为空");
			if(source.endsWith(".doc")) docType = DocType.DOC;
			else if(source.endsWith(".docx")) docType = DocType.DOCX;
			else if(source.endsWith(".xls")) docType = DocType.XLS;
			else if(source.endsWith(".xlsx")) docType = DocType.XLSX;
			else throw new RuntimeException("未知的文档类型");
		}
	}

}
