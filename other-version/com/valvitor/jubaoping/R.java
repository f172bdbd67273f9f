package com.valvitor.jubaoping;

public final class R {
}
