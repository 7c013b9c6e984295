/*
 * Resolves the file name passed in the "message" extra against external storage and hands the PDF
 * to any app that handles ACTION_VIEW for application/pdf. It shows a toast when the file is
 * absent or when no viewer is installed. The list screens call it with names such as
 * Personnel.pdf.
 */
package com.soldator.dews;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import java.io.File;

public class PdfViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        String path = getIntent().getExtras().getString("message");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra is a path relative to the external storage root, so "paper.pdf" becomes that
        // root followed by /paper.pdf.
        File pdfFile = new File(Environment.getExternalStorageDirectory(), path );
        try {

            if(pdfFile.exists())
            {
                Uri pdfUri = Uri.fromFile(pdfFile);
                Intent objIntent = new Intent(Intent.ACTION_VIEW);
                objIntent.setDataAndType(pdfUri, "application/pdf");
                objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(objIntent);
            }
            else{
                Toast.makeText(PdfViewActivity.this, "File NotFound", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(PdfViewActivity.this, "No Viewer Application Found", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();

        }
    }
}
