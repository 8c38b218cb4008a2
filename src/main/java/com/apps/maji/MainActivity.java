/*
 * Entry point. A stored session skips straight to HomeActivity. Otherwise the name and password
 * are posted with Retrofit. A positive answer stores the token and the user's data as JSON in
 * SessionManager, then opens HomeActivity and finishes this screen. A refusal shows the server's
 * message. A network failure shows no_connection.
 */
package com.apps.maji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.apps.maji.Model.LoginResponse;
import com.apps.maji.Rest.ApiConfig;
import com.apps.maji.Rest.AppConfig;
import com.apps.maji.Utils.SessionManager;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start: a signed-in user goes straight to HomeActivity, anyone else signs in here with name
 * and password.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    SessionManager sessionManager;
    EditText etName, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        if (sessionManager.isLoggedIn()) {
            openHome();
            // The return keeps setContentView and the view lookups from running on an activity
            // already finishing.
            return;
        }
        setContentView(R.layout.activity_main);
        etName = findViewById(R.id.etName);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    void login() {
        // A new Retrofit is built on each attempt, so it reads AppConfig.BASE_URL at that moment.
        // The tests rely on this after pointing BASE_URL at their own server.
        ApiConfig getResponse = AppConfig.getRetrofit().create(ApiConfig.class);
        getResponse.login(etName.getText().toString(), etPassword.getText().toString())
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        LoginResponse body = response.body();
                        // Retrofit leaves body null on a non-2xx answer or an empty body. A 2xx
                        // body with status false is also a refusal.
                        if (body != null && body.isStatus()) {
                            sessionManager.createToken(body.getToken());
                            // The user's data is kept as JSON text, which Data.create turns back
                            // into an object.
                            sessionManager.createData(new Gson().toJson(body.getData()));
                            openHome();
                        } else {
                            // Shows the server's own message when there is a body. Otherwise it
                            // shows the HTTP reason phrase.
                            Toast.makeText(MainActivity.this, body != null ? body.getMessage() : response.message(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Log.e(TAG, "message = " + t.getMessage());
                        // onFailure covers no answer at all, such as a refused connection, and not
                        // HTTP errors, which arrive in onResponse.
                        Toast.makeText(MainActivity.this, R.string.no_connection, Toast.LENGTH_LONG).show();
                    }
                });
    }

    void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish takes the sign-in screen off the back stack. BackendTest waits for isFinishing as
        // its sign that login succeeded.
        finish();
    }
}
