/*
 * Extends File with one operation that cancels "." and ".." segments in the parent path, keeping
 * any UNC or drive-letter root, and then reattaches the file name. The constructors pass straight
 * through to File.
 */
package Altalio;

import java.io.File;
import java.util.ArrayList;

public class UsefulFile extends File
	{
		public UsefulFile(File parent, String child)
		{
			super(parent, child);
		}

		public UsefulFile(String pathname)
		{
			super(pathname);
		}

		public UsefulFile(String parent, String child)
		{
			super(parent, child);
		}
		
		public UsefulFile getResolvedUsefulFile()
				throws UsefulFileException
		{
            String parent = getParent();
            // A path without a parent is just its name, so there is nothing to resolve.
            if (parent == null)
            {
                return new UsefulFile((String)null, getName());
            }
            ArrayList<String> parts = new ArrayList<>();
            int start = 0;
            int sepIndex;
            // Splits the parent on the separator, and adjacent separators leave empty parts; for
            // example "C:\dir\..\x" with a backslash separator gives [C:, dir, .., x].
            do
            {
                sepIndex = parent.indexOf(separator, start);
                if (sepIndex == -1)
                    break;
                parts.add(parent.substring(start, sepIndex));
                start = sepIndex + 1;
            } while (true);
            parts.add(parent.substring(start, parent.length()));
            // number of leading parts that form the root: \\host\share, drive letter, or none
            int rootParts;
            // Two leading empty parts mean the parent began with two separators, so parts 2 and 3
            // are the host and share; a two-character first part ending in ':' is a drive.
            if (parts.size() >= 4 && parts.get(0).length() == 0 && parts.get(1).length() == 0)
            {
                rootParts = 4;
            } else
            if (parts.size() >= 2 && parts.get(0).length() == 2 && parts.get(0).charAt(1) == ':')
            {
                rootParts = 1;
            } else
            {
                rootParts = 0;
            }
            ArrayList<String> collapsed = new ArrayList<>();
            // Root parts are skipped; each ".." drops the last kept part and throws if none is
            // left, since that would climb above the root.
            for (int index = rootParts; index < parts.size(); index++)
            {
                String part = parts.get(index);
                if (part.equals(".."))
                {
                    if (!collapsed.isEmpty())
                    {
                        collapsed.remove(collapsed.size() - 1);
                    } else
                    {
                        throw new UsefulFileException("Attempted directory change past root!");
                    }
                } else
                if (!part.equals("."))
                    collapsed.add(part);
            }

            StringBuffer buffer;
            if (rootParts == 4)
            {
                // The root is always rebuilt with backslashes, whatever the platform separator is.
                buffer = new StringBuffer("\\\\").append(parts.get(2)).append('\\').append(parts.get(3)).append('\\');
            } else
            if (rootParts == 1)
            {
                buffer = new StringBuffer(parts.get(0));
                buffer.append('\\');
            } else
            {
                buffer = new StringBuffer("");
            }
            for (int index = 0; index < collapsed.size(); index++)
            {
                String part = collapsed.get(index);
                buffer = buffer.append(part).append(separatorChar);
            }

            // Continuing the example, [dir, .., x] collapses to [x], the buffer becomes "C:\x\",
            // and the File constructor appends the name.
            return new UsefulFile(buffer.toString(), getName());
    }

}
