package com.alnolin.doc.converter;

/**
 * There is one implementation per document format, chosen by DocType in DocFileActivity.
 */
public interface Document2Html {
	/**
	 * 将一个文档根据sourceFile解析生成Html文档
	 * @return html文档路径
	 * @throws GenerateException 
	 */
	public String generateHtmlFile() throws GenerateException;
	
}
