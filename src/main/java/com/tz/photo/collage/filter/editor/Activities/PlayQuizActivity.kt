/*
 * Loads a web quiz in a WebView and passes the "md5_hash" extra as the handshakekey query
 * parameter. When navigation starts on one exact success URL, it shows a toast and sets the
 * boolean preference named by the "key" extra to false in the "PIP" preferences. The progress bar
 * stays up until a page finishes loading.
 */
package com.tz.photo.collage.filter.editor.Activities

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.evmerio.lovemessageforgf.R

class PlayQuizActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_quiz_photo_collage)
        val pref = getSharedPreferences("PIP", Context.MODE_PRIVATE)
        val back_arrow = findViewById<ImageView>(R.id.back_btn1)
        back_arrow.setOnClickListener { view -> onBackPressed() }
        // toString on a missing extra gives the literal text "null", so an absent "key" makes the
        // success handler write a preference named "null".
        val handshakeKey = intent.getStringExtra("md5_hash").toString()
        val msgKey = intent.getStringExtra("key").toString()
        val url =
            "https://29.fun.qurekaquizbytes.com/open?src_domain=appmaker.example&handshakekey=$handshakeKey"
        val webView = findViewById<WebView>(R.id.webView)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: String
            ): Boolean {
                // The link is loaded explicitly in this same WebView, and false is returned.
                view.loadUrl(request)
                return false // Allow the WebView to handle the loading
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The URL must match exactly, so a query string or trailing slash does not count.
                // The toast and the write happen each time that page starts loading.
                if (url == "https://29.fun.qurekaquizbytes.com/open/intro/success") {
                    Toast.makeText(this@PlayQuizActivity, "Reward Granted", Toast.LENGTH_LONG).show()
                    pref.edit().putBoolean(msgKey, false).apply()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // This fires after the first page finishes, including redirect targets, and swaps
                // the spinner for the WebView.
                progressBar?.visibility = View.GONE
                webView?.visibility = View.VISIBLE
            }
        }
        // Settings are applied before loadUrl, so the first page already loads with them.
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        webView?.loadUrl(url)
    }
}
