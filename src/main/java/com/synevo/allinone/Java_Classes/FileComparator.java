/*
 * Orders files for sorting: the same reference and nulls are settled first, then byte length
 * decides, and only files of equal length are read and ordered at their first unequal chunk.
 * compare does the cheap checks and hands equal-length pairs to compareContent, which sizes both
 * buffers with bufferSize from the first file's length. Directories are rejected. Read failures
 * come out as unchecked exceptions because Comparator.compare cannot declare IOException.
 */
package com.synevo.allinone.Java_Classes;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

public class FileComparator implements  Comparator<File>
{
        /**
         * Picks a chunk size from the whole kilobytes in the length. For example, 5000 bytes gives
         * 4 and so 2048, while 100000 bytes gives 97 and so 65536. Anything under 2048 bytes gets
         * 1024.
         */
        private int bufferSize(long length)
        {
            int proposed= (int) (length / 1024);

            if (proposed <= 1) {
                return (1024);
            }
            else if (proposed <= 8) {
                return (2048);
            }
            else if (proposed <= 16) {
                return (4096);
            }
            else if (proposed <= 32) {
                return (8192);
            }
            else if (proposed <= 64) {
                return (16384);
            }
            else {
                return (65536);
            }
        }

        private int compareContent(File one, File two) throws IOException
        {
            // Both streams and both buffers use one size taken from the first file, since compare
            // only gets here when the two lengths match.
            int finalBufferSize=bufferSize(one.length());
            try (BufferedInputStream oneBIS=new BufferedInputStream(new FileInputStream(one), finalBufferSize);
                 BufferedInputStream twoBIS=new BufferedInputStream(new FileInputStream(two), finalBufferSize)) {
                int oneCount;
                int twoCount;
                byte[] oneBuffer=new byte[finalBufferSize];
                byte[] twoBuffer=new byte[finalBufferSize];
                while (true) {
                    oneCount=oneBIS.read(oneBuffer);
                    twoCount=twoBIS.read(twoBuffer);
                    // Unequal read counts end the comparison at once, and the shorter read sorts
                    // first; two -1 results mean both streams ended together with every chunk
                    // equal.
                    if (oneCount < twoCount) {
                        return(-1);
                    }
                    else if (oneCount > twoCount) {
                        return(1);
                    }
                    else if (oneCount < 0) {
                        break;
                    }
                    else if (oneCount != finalBufferSize) {
                        // A short final read leaves bytes from the previous chunk past oneCount,
                        // and zeroing that tail in both buffers keeps those leftovers out of the
                        // equality check and the string comparison.
                        Arrays.fill(oneBuffer, oneCount, finalBufferSize, (byte)0);
                        Arrays.fill(twoBuffer, oneCount, finalBufferSize, (byte)0);
                    }
                    // Differing chunks are ordered by decoding them as ISO-8859-1, which maps each
                    // byte to its own character, so the text compares byte by byte.
                    if (!Arrays.equals(oneBuffer, twoBuffer))
                    {
                        String oneString=new String(oneBuffer, StandardCharsets.ISO_8859_1);
                        String twoString=new String(twoBuffer, StandardCharsets.ISO_8859_1);
                        return oneString.compareTo(twoString);
                    }
                }
            }
            return(0);
        }

        @Override
        public int compare(File one, File two)
        {
            // A null file sorts before any non-null file, and two nulls or the same File object
            // twice compare as equal.
            if(one==two) return(0);
            else if(one==null && two!=null) return(-1);
            else if(one!=null && two==null) return(1);
            else if(one.isDirectory() || two.isDirectory()) {
                throw new IllegalArgumentException("Unable to compare directory content");
            }
            else if (one.length()<two.length()) return(-1);
            else if (one.length()>two.length()) return(1);
            try {
                return compareContent(one, two);
            }
            catch (IOException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }


}
