/*
 * Gives activities a recursive file-tree copy and a view holder for grid cells. copyDirectory
 * walks a directory depth first, creating each target directory before copying into it, and
 * streams each file through a 1 KB buffer. The ViewHolder finds a cell's image, folder count and
 * check views, and starts with the check view hidden.
 */
package com.synevo.allinone.Java_Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synevo.allinone.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BaseActivity extends AppCompatActivity {


    public BaseActivity() {
    }

    // If targetLocation does not exist, it will be created.
    public void copyDirectory(File sourceLocation , File targetLocation) throws IOException {

        // A directory recurses once per child, using the same name under the target. Anything that
        // is not a directory is copied as a file, so a missing source ends with FileInputStream
        // throwing an IOException.
        if (sourceLocation.isDirectory()) {
            // An IOException is thrown only when mkdirs fails and the directory still does not
            // exist. An existing target is reused, and its files are overwritten.
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
            }

            String[] children = sourceLocation.list();
            for (int i=0; i<children.length; i++) {
                copyDirectory(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {

            // make sure the parent directory of the target file exists
            File directory = targetLocation.getParentFile();
            // getParentFile is null for a bare relative name; in that case no directory is
            // created.
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }

            // Try-with-resources closes both streams even when a read or write throws.
            // FileOutputStream truncates any existing target file before writing.
            try (InputStream in = new FileInputStream(sourceLocation);
                 OutputStream out = new FileOutputStream(targetLocation)) {
                // Copy the bits from input stream to output stream
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, and only the len bytes actually filled are
                // written; a 2500-byte file goes out as 1024, 1024 and 452.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }

        }
    }

    /**
     * Static, so it can be created without an activity instance. Its views are looked up once per
     * inflated cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;
        public TextView folder_count;
        public final ImageView check_img;
        public String mBoundString;

        public ViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.image);
            folder_count=view.findViewById(R.id.folder_counts);
            check_img=view.findViewById(R.id.check_img);
            // A fresh cell shows no check mark until some code makes this view visible again.
            check_img.setVisibility(View.GONE);
        }

    }

}
