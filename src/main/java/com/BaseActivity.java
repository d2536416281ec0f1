package com;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's plain (AndroidAnnotations) activities. */
public class BaseActivity extends AppCompatActivity {
}
