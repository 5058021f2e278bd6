/*
 * Reads the whole stream as UTF-8, line by line, into a list holding one String[] of fields per
 * line.
 */
package Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a CSV stream into one String[] a line, split at commas.
 */
public class CSVFile {

	InputStream inputStream;

	public CSVFile(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public List read() throws IOException {
		List resultList = new ArrayList();
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
		try {
			String csvLine;
			while ((csvLine = reader.readLine()) != null) {
				// String.split drops trailing empty fields, so the line "a,b,," gives two fields,
				// not four.
				resultList.add(csvLine.split(","));
			}
		} finally {
			reader.close();
		}
		return resultList;
	}
}
