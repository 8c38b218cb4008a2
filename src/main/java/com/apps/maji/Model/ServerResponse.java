package com.apps.maji.Model;

/**
 * Answer type of an ApiConfig call; no code reads its fields yet.
 */
public class ServerResponse {
}
