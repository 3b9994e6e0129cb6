package com.lorbeza.sqlite3;

public final class R {
    private R() {}
}
