/*
 * Offers path-string helpers and directory queries built on java.io.File, plus directory locations
 * taken from system properties and the B4A internal directory. Exists, Find and ListFiles scan
 * only the direct entries of one directory and filter each name through MF_String's Compare with
 * the caller's pattern, case and wildcard flags. ListFiles2 does the same through
 * collectMatchingFiles and can descend into subdirectories. The string helpers work on the last
 * File.separator and the last dot without touching the file system.
 */
package beldevel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MF_File {

	//
	// Private Methods
	//

	// For ListFiles2() collect all matching files in a list. Called recursively for subdirectories if includeSubDirs is set
	private void collectMatchingFiles(MF_String fi, List fList, File curDir, String findString, boolean ignoreCase, boolean wildcard, boolean includeFiles, boolean includeDirectories, boolean includeSubDirs) throws IOException
	{
		File[] curFiles;
		File file;
		int i;

		//get all the files from a directory
		curFiles = curDir.listFiles();
		if (curFiles != null)
		{
			for (i=0; i < curFiles.length; i++) {
				file = curFiles[i];
				// A name must match and the entry must be of a requested kind; matches are stored
				// as canonical paths, which is why this method can throw IOException.
				if ((fi.Compare(file.getName(), findString, ignoreCase, wildcard)) && (((includeFiles == true) && (file.isDirectory() == false)) || ((includeDirectories == true) && file.isDirectory()))) fList.add(file.getCanonicalPath());
				// Descends whether or not the directory itself matched, so matches inside
				// non-matching folders are still collected.
				if ((includeSubDirs == true) && (file.isDirectory())) collectMatchingFiles(fi, fList, file, findString, ignoreCase, wildcard, includeFiles, includeDirectories, includeSubDirs);
			}
		}
	}


	//
	// Public Methods
	//


	public String ApplicationPath() {
		return anywheresoftware.b4a.objects.streams.File.getDirInternal();
	}

	public String ChangeExt(String Path, String Ext) {

		String result;
		// A dot is prefixed only to a non-empty extension that lacks one, so an empty Ext strips
		// the current extension.
		boolean AddPoint = (Ext.length() > 0) && (Ext.startsWith(".") == false);

		if (AddPoint) {Ext = ".".concat(Ext);};

		int sPos  = Path.lastIndexOf(File.separator);
		// With separator /, a/b.txt and md give a/b.md; in a.d/b the last dot comes before the
		// last separator, so the result is a.d/b.md.
		int pPos  = Path.lastIndexOf(".");

		// Extension exists
		if (pPos > sPos)
		{
			result = Path.substring(0,pPos) + Ext;
		} else {
			// A path ending in the separator is returned unchanged.
			if (Path.endsWith(File.separator) == false) {result = Path + Ext;} else { result = Path;};
		}

		return result;
	}

	public String CurrentDir() throws IOException {

		return new File(System.getProperty("user.dir")).getCanonicalPath();
	}

	public boolean Exists(String Path, String Pattern, boolean CaseInsensitive, boolean Wildcard) {

		File[] curFiles;
		MF_String fi = new MF_String();
		File folder;
		File file;
		int i;

		// An empty pattern is replaced by *, which is then passed to Compare like any other
		// pattern.
		if (Pattern.length() == 0) Pattern = "*";
		folder = new File(Path);
		if (folder.isDirectory()) {
			curFiles = folder.listFiles();
			if (curFiles != null)
			{
				for (i=0; i < curFiles.length; i++) {
					file = curFiles[i];
					if (fi.Compare(file.getName(), Pattern, CaseInsensitive, Wildcard))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	public String FileDir(String StrPath) {

		int sPos  = StrPath.lastIndexOf(File.separator);

		if (sPos < 0) return "";
		return StrPath.substring(0, sPos);
	}

	public String FileExt(String StrPath) {

		int sPos  = StrPath.lastIndexOf(File.separator);
		int pPos  = StrPath.lastIndexOf(".");

		// The extension keeps its dot: a/b.txt gives .txt, while a.d/b gives an empty string.
		if (pPos > sPos)
		{
			return StrPath.substring(pPos);
		}
		return "";
	}

	public String FileName(String StrPath) {

		int sPos  = StrPath.lastIndexOf(File.separator);

		// No path separator found
		if (sPos < 0)
		{
			return StrPath;
		}

		// A trailing separator means there is no file name, so the result is empty.
		if (StrPath.endsWith(File.separator)) return "";
		return StrPath.substring(sPos + File.separator.length());
	}

	public String FileSeparator() {

		return File.separator;
	}


	public String Find(String Path, String Pattern, boolean CaseInsensitive, boolean Wildcard) {

		File[] curFiles;
		MF_String fi = new MF_String();
		File folder;
		File file;
		int i;

		if (Pattern.length() == 0) Pattern = "*";
		folder = new File(Path);
		if (folder.isDirectory()) {
			curFiles = folder.listFiles();
			if (curFiles != null)
			{
				for (i=0; i < curFiles.length; i++) {
					file = curFiles[i];
					if (fi.Compare(file.getName(), Pattern, CaseInsensitive, Wildcard))
					{
						// Returns the bare name of the first match in listFiles order, which is
						// not guaranteed; it returns an empty string when nothing matches or Path
						// is not a directory.
						return file.getName();
					}
				}
			}
		}

		return "";
	}

	public List ListFiles(String Path, String Pattern, boolean CaseInsensitive, boolean Wildcard) {

		File[] curFiles;
		List fList = new ArrayList();
		MF_String fi = new MF_String();
		File folder;
		File file;
		int i;

		if (Pattern.length() == 0) Pattern = "*";
		folder = new File(Path);
		if (folder.isDirectory()) {
			curFiles = folder.listFiles();
			if (curFiles != null)
			{
				for (i=0; i < curFiles.length; i++) {
					file = curFiles[i];
					if (fi.Compare(file.getName(), Pattern, CaseInsensitive, Wildcard))
					{
						fList.add(file.getName());
					}
				}
			}
		}

		return fList;
	}

	public List ListFiles2(String Path, String findString, boolean ignoreCase, boolean wildcard, boolean includeSubDirs, boolean includeFiles, boolean includeDirectories) throws IOException {

		ArrayList fList = new ArrayList();
		MF_String fi = new MF_String();
		File curDir;

		if (findString.length() == 0) findString = "*";
		curDir = new File(Path);
		if (curDir.isDirectory()) {
			collectMatchingFiles(fi, fList, curDir, findString, ignoreCase, wildcard, includeFiles, includeDirectories, includeSubDirs);
		}
		// Unlike ListFiles, entries are canonical paths; a Path that is not a directory yields an
		// empty list.
		return fList;
	}


	public String MakePath(String Path, String Filename) {

		if (Path.length() == 0) return Filename;
		if (Filename.length() == 0) return Path;

		// Avoids a doubled separator when Path already ends with one.
		if (Path.endsWith(File.separator))
		{
			return Path + Filename;
		} else {
			// Add PathSeparator and Filename
			return Path + File.separator + Filename;
		}
	}

	public String PathSeparator() {
		// This separates entries of a path list, not directories; FileSeparator gives the
		// directory separator.
		return File.pathSeparator;
	}

	public boolean Rename(String FilePath, String OldFilename, String NewFilePath, String NewFilename) {
		try
		{
			File old = new File(FilePath, OldFilename);
			File neu = new File(NewFilePath, NewFilename);
			// Renaming never overwrites: an existing target, a missing source or any thrown error
			// returns false.
			if ((old.exists() == true) && (neu.exists() == false))
			{
				return old.renameTo(neu);
			}
		} catch (Throwable e) {
		}
		return false;
	}

	public String TempDir() throws IOException {

		return new File(System.getProperty("java.io.tmpdir")).getCanonicalPath();
	}

	public String UserDir() throws IOException {

		return new File(System.getProperty("user.home")).getCanonicalPath();
	}
}
