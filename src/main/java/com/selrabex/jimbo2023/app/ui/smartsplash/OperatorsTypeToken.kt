/*
 * Gson TypeToken subclass that keeps the ArrayList<String> element type at runtime, so lists of
 * strings can be deserialized.
 */
package com.selrabex.jimbo2023.app.ui.smartsplash

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OperatorsTypeToken : TypeToken<ArrayList<String>>()
