/*
 * Converts a binary .xls workbook to an HTML file in tempDic with POI's ExcelToHtmlConverter. The
 * workbook is loaded through a POIFS file system and rendered into a DOM document. A JAXP
 * transformer in html mode serializes that document into memory, and the bytes are then written to
 * a file named after the source. The converter is built once in the constructor.
 */
package com.alnolin.doc.converter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hssf.converter.ExcelToHtmlConverter;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.w3c.dom.Document;

public class Excel2Html extends AbstractDoc2Html {
	
	/**
	 * Stays null if the constructor's document builder cannot be configured.
	 */
	private ExcelToHtmlConverter excelToHtmlConverter;

	public Excel2Html(File sourceFile, File tempDic) {
		super(sourceFile, tempDic);
		try {
			excelToHtmlConverter = new ExcelToHtmlConverter(
					DocumentBuilderFactory.newInstance().newDocumentBuilder()
							.newDocument());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String generateHtmlFile() throws GenerateException {
		FileOutputStream htmlFileOutStream = null;
		ByteArrayOutputStream swapOutput = null;
		try {
			HSSFWorkbook sourceWorkBook = new HSSFWorkbook(new POIFSFileSystem(
					new FileInputStream(sourceFile)));
			excelToHtmlConverter.processWorkbook(sourceWorkBook);

			Document document = excelToHtmlConverter.getDocument();
			swapOutput = new ByteArrayOutputStream();
			
			DOMSource domSource = new DOMSource(document);
			StreamResult streamResult = new StreamResult(swapOutput);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer serializer = tf.newTransformer();
			
			// The bytes are encoded as GB2312 and written unchanged, so readers must decode this
			// file as GB2312, unlike the UTF-8 meta tag that Docx2Html writes.
			serializer.setOutputProperty(OutputKeys.ENCODING, "GB2312");
			serializer.setOutputProperty(OutputKeys.INDENT, "yes");
			serializer.setOutputProperty(OutputKeys.METHOD, "html");
			serializer.transform(domSource, streamResult);

			// The name keeps the full source name, so report.xls becomes report.xls.html, and an
			// existing file is overwritten.
			String htmlFileName = tempDic.getAbsolutePath()
					+ File.separator + sourceFile.getName() + ".html";
			htmlFileOutStream = new FileOutputStream(htmlFileName);
			// The whole serialized page is held in memory first, so the file is created only after
			// the transform has succeeded.
			htmlFileOutStream.write(swapOutput.toByteArray());

			return htmlFileName;
		} catch (IOException e) {
			e.printStackTrace();
			throw new GenerateException(e.getMessage());
		} catch (TransformerException e) {
			e.printStackTrace();
			throw new GenerateException(e.getMessage());
		} finally {
			if (swapOutput != null) {
				try {
					swapOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (htmlFileOutStream != null) {
				try {
					htmlFileOutStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
