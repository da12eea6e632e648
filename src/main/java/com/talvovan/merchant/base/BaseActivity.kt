/*
 * Abstract activity base for the app; it adds nothing to AppCompatActivity.
 */
package com.talvovan.merchant.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
