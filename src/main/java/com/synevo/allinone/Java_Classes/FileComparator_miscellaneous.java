/*
 * Sorts files with the same steps as FileComparator. compare settles identity, nulls, directories
 * and length, and only equal-length files reach compareContent, which streams both files in chunks
 * sized by bufferSize and stops at the first difference. Reading errors become RuntimeException so
 * they can pass through the Comparator interface.
 */
package com.synevo.allinone.Java_Classes;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

public class FileComparator_miscellaneous implements Comparator<File> {
    /**
     * Maps length/1024 to a buffer from 1024 to 65536 bytes; a 40000-byte file gives 39, which is
     * above 32 and at most 64, so 16384.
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
        int finalBufferSize=bufferSize(one.length());
        try (BufferedInputStream oneBIS=new BufferedInputStream(new FileInputStream(one), finalBufferSize);
             BufferedInputStream twoBIS=new BufferedInputStream(new FileInputStream(two), finalBufferSize)) {
            int oneCount;
            int twoCount;
            byte[] oneBuffer=new byte[finalBufferSize];
            byte[] twoBuffer=new byte[finalBufferSize];

            // Each pass reads up to one buffer from each file and compares the counts before the
            // bytes; matching -1 counts end the loop and the method returns 0.
            while (true) {
                oneCount=oneBIS.read(oneBuffer);
                twoCount=twoBIS.read(twoBuffer);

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
                    // Zero-fills past the shared count so leftovers from an earlier, fuller chunk
                    // are not treated as content; 2000 bytes read into a 2048-byte buffer clears
                    // indices 2000 to 2047.
                    Arrays.fill(oneBuffer, oneCount, finalBufferSize, (byte)0);
                    Arrays.fill(twoBuffer, oneCount, finalBufferSize, (byte)0);
                }

                // The first unequal chunk decides the result through an ISO-8859-1 string
                // comparison, one character per byte.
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
        // Checks run cheapest first: the same reference or both null gives 0, a lone null sorts
        // first, then directories throw, then lengths decide before any file is opened.
        if(one==two) {
            return(0);
        }
        else if(one==null && two!=null) {
            return(-1);
        }
        else if(one!=null && two==null) {
            return(1);
        }
        else if(one.isDirectory() || two.isDirectory()) {
            throw new IllegalArgumentException("Unable to compare directory content");
        }
        else if (one.length()<two.length()) {
            return(-1);
        }
        else if (one.length()>two.length()) {
            return(1);
        }
        try {
            return compareContent(one, two);
        }
        catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
