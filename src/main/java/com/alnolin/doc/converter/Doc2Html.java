/*
 * Converts a Word 97-2003 binary document into an HTML file with the Apache POI HWPF converter.
 * The constructor builds one converter into an empty DOM and gives it a picture handler that
 * writes embedded images into tempDic. generateHtmlFile then parses sourceFile, lets the converter
 * fill the DOM, and serialises it as indented HTML. It writes that HTML into tempDic beside the
 * images.
 */
package com.alnolin.doc.converter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.PicturesManager;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;
import org.apache.poi.hwpf.usermodel.PictureType;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.w3c.dom.Document;

public class Doc2Html extends AbstractDoc2Html{
	
	private WordToHtmlConverter converter;
	
	public Doc2Html(File sourceFile,File tempDic){
		super(sourceFile,tempDic);
		try {
			converter = new WordToHtmlConverter(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
			converter.setPicturesManager(new PicturesManager() {
				public String savePicture(byte[] content, PictureType pictureType, String suggestedName, float widthInches, float heightInches) {
					// Without a scratch directory the picture is not saved, and null is returned.
					if(tempDic == null) return null;
					File file = new File(tempDic.getAbsolutePath().concat(File.separator).concat(suggestedName));
					try {
						String basePath = tempDic.getCanonicalPath();
						// The trailing separator makes the prefix test match whole directory
						// names: with a base of /cache, the path /cache2/a.png fails because
						// /cache/ is not its prefix.
						if(!basePath.endsWith(File.separator)) basePath = basePath.concat(File.separator);
						// A suggested name such as ../a.png resolves outside tempDic and is
						// refused with null.
						if(!file.getCanonicalPath().startsWith(basePath)) return null;
						FileOutputStream stream = new FileOutputStream(file);
						try {
							stream.write(content);
						} finally {
							stream.close();
						}
						// The converter writes the returned absolute path into the HTML as the
						// image's location.
						return file.getAbsolutePath();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						return null;
					} catch (IOException e) {
						e.printStackTrace();
						return null;
					}
				}
			});	
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}catch (Exception e) {
			return;
		}
	}
	
	public String generateHtmlFile() throws GenerateException {
		InputStream input = null;
		OutputStream out = null;
		OutputStream output = null;
		try {
			input = new FileInputStream(this.sourceFile);
			HWPFDocument wordDocument = new HWPFDocument(new POIFSFileSystem(input));
			converter.processDocument(wordDocument);
			Document htmlDocument = converter.getDocument();
			// The HTML is serialised to memory first, so the output file is only created after the
			// transform has succeeded.
			out = new ByteArrayOutputStream();
			DOMSource domSource = new DOMSource(htmlDocument);
			StreamResult streamResult = new StreamResult(out);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "GB2312");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "html");
			transformer.transform(domSource, streamResult);
			// The HTML file is named after the source file inside tempDic, so a source of 1.DOC
			// gives <cache>/1.DOC.html.
			String htmlPath = this.tempDic.getAbsolutePath().concat(File.separator).concat(this.sourceFile.getName()).concat(".html");
			output = new FileOutputStream(htmlPath);
			output.write(((ByteArrayOutputStream) out).toByteArray());
			return htmlPath;
		} catch (IOException e) {
			e.printStackTrace();
			throw new GenerateException(e.getMessage());
		} catch (TransformerException e) {
			e.printStackTrace();
			throw new GenerateException(e.getMessage());
		} finally{
			// Both output streams are closed here whether or not conversion threw; a failed close
			// is only logged.
			if(out != null){
				try {
					((ByteArrayOutputStream)out).close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(output != null){
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
