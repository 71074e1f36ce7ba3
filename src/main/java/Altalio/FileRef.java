package Altalio;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Handle of a file opened through Environment.open, with the access it was opened for.
 */
public final class FileRef extends _eAny
{
	private RandomAccessFile file;
	private boolean writable;
	private boolean readable;

	public FileRef(RandomAccessFile file, boolean writable, boolean readable)
	{
		this.file = file;
		this.writable = writable;
		this.readable = readable;
	}

	public boolean IsNullHandle()
	{
		// A null handle has no file. getNativeFileDescriptor needs a non-null file, since it
		// catches only IOException.
		return file == null;
	}

	public boolean fileReadable()
	{
		return readable;
	}

	public boolean fileWritable()
	{
		return writable;
	}

	public RandomAccessFile getFileHandle()
	{
		return file;
	}

	/**
	 * Gives null when the handle has no descriptor, such as after it was closed.
	 */
	public FileDescriptor getNativeFileDescriptor()
	{
		try
		{
			return file.getFD();
		}
		catch (IOException ex)
		{
			return null;
		}
	}

	/**
	 * Equal when both wrap the same handle.
	 */
	public boolean _lEqual(FileRef right)
	{
		if (this == right)
			return true;
		// Only handle identity is compared; the readable and writable flags are ignored, and a
		// null right throws.
		return right.file == file;
	}

	public boolean equals(_eAny obj)
	{
		// Needs the exact class FileRef, so a subclass instance is never equal.
		return (obj == this) ||
				(obj != null && obj.getClass() == FileRef.class &&
				_lEqual((FileRef)obj));
	}
}
