package com.lorbeza.arcreationnative;

public final class R {
	private R() {}
}
