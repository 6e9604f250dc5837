/*
 * Abstract AppCompatActivity base that currently adds no behaviour of its own.
 */
package cz.belremex.quiltcat.ui.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
