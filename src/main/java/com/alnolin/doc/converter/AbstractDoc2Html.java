/*
 * Holds the source document and the scratch directory that subclasses read from and write their
 * generated output into.
 */
package com.alnolin.doc.converter;

import java.io.File;

/**
 * 抽象Document2Html，提供基本的sourceFile和tempDir.
 *
 */
public abstract class AbstractDoc2Html implements Document2Html{
	
	// 需要解析的文档源文件。
	protected File sourceFile;
	// 文档解析保存临时数据
	protected File tempDic;
	
	public AbstractDoc2Html(File sourceFile,File tempDir){
		this.sourceFile = sourceFile;
		this.tempDic = tempDir;
	}
}
