package com.evratra.android.wordbuilder;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// Checks whether the dictionary is present, and unzips it if not
public class DictionaryUnzipTask extends AsyncTask<Void, String, Void>
{
	final WordBuilderInit owner;

	public DictionaryUnzipTask(WordBuilderInit instance)
	{
		this.owner = instance;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		// The folder that openOrCreateDatabase reads. mkdir creates only the last directory, so
		// its parent must already exist.
		File dataBaseDirectory = owner.getDatabasePath("dictionarywithwordquality.db")
				.getParentFile();

		if (!dataBaseDirectory.exists()) {
			dataBaseDirectory.mkdir();
		}

		File databaseFile = owner.getDatabasePath("dictionarywithwordquality.db");

		// Unzipping happens only when the database file is absent; an existing file of any size is
		// kept.
		if (!databaseFile.exists()) {
			try {
				databaseFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			try {
				ZipInputStream zipInputStream = new ZipInputStream(
						owner.getResources().openRawResource(
								R.raw.dictionarywithwordquality));
				ZipEntry zipEntry = null;
				while ((zipEntry = zipInputStream.getNextEntry()) != null) {
					Log.v("Decompress", "Unzipping " + zipEntry.getName());
					byte[] buffer = new byte[1024];
					long totalBytes = 0;
					// Each entry opens the same file without append, so a later entry overwrites
					// an earlier one; the archive is expected to hold a single entry.
					FileOutputStream fileOutputStream = new FileOutputStream(
							databaseFile);
					int length;
					length = zipInputStream.read(buffer);
					while (length != -1) {
						totalBytes += length;
						// Progress relative to the uncompressed dictionary size in bytes
						int completedBytes = (int) ((totalBytes * 100)
								/ 1329152L);
						// After 664576 bytes this is 664576*100/1329152 = 50.
						publishProgress(new String[] { "" + completedBytes });
						fileOutputStream.write(buffer, 0, length);
						length = zipInputStream.read(buffer);
					}
					zipInputStream.closeEntry();
					fileOutputStream.close();
				}
				zipInputStream.close();
			} catch (Exception e) {
				// A failure is logged and the partial file removed, so a later launch unzips again;
				// onPostExecute still runs.
				Log.e("Decompress", "unzip", e);
				databaseFile.delete();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		owner.initDialog.dismiss();
		// Set even when the unzip logged an error.
		owner.dictionaryExists = true;
	}

	@Override
	protected void onProgressUpdate(String... values)
	{
		super.onProgressUpdate(values);
		// Progress travels as a string and is parsed back to the percentage.
		owner.initDialog.setProgress(Integer.parseInt(values[0]));
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		owner.initDialog.setProgress(0);
		owner.initDialog.show();
	}
}
