/*
 * Renders a one-line search field whose text can be mirrored in an optional external
 * MutableState<String>. Each keystroke updates the local TextFieldValue and the state at once,
 * while the callback gets the text through a remembered Debounce only after typing pauses. An
 * optional clear button empties both and calls the callback directly. SearchBarByType picks one of
 * two fixed styles from a SearchBarType.
 */
package com.weltatix.companion.pages.components.search.bar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.grayInfinity
import com.weltatix.companion.assets.grayLight
import com.weltatix.companion.assets.transparent
import com.weltatix.companion.assets.values.CornerShape
import com.weltatix.companion.assets.values.LetterSpacings
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.assets.values.unit96
import com.weltatix.companion.assets.white
import com.weltatix.companion.pages.components.search.SearchBarType
import com.weltatix.companion.utils.Debounce

import kotlinx.coroutines.Dispatchers

/**
 * Passing backgroundColor switches the border, placeholder and search icon from white to gray
 * tones. placeHolder has no default and must be given.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    state : MutableState<String> ? = null,
    corner : Dp = CornerShape.rounded_xxx_square,
    cursorColor :Color = white,
    backgroundColor : Color? = null,
    placeHolder : Int,
    enabled: Boolean = true,
    isTrailingIconNeeded :Boolean =false,
    onValueChange: (String) -> Unit = { },
  ){

  // Keeps its own value and cursor, and is rebuilt only when the external text differs, with the
  // cursor at the end: "abc" gives selection 3. With a null state the field keeps its own value.
  val textFieldValue = remember { mutableStateOf(TextFieldValue(state?.value.orEmpty(), TextRange(state?.value?.length ?: 0))) }
  // Runs on each recomposition. After typing, the handler below has already written the same text
  // to both, so this check fails and the cursor stays where the user put it. Only an outside
  // change replaces the value: setting the state to "xy" puts the cursor at 2.
  if (state != null && state.value != textFieldValue.value.text) textFieldValue.value = TextFieldValue(state.value, TextRange(state.value.length))

  // Remembered, so typing and the clear button share one Debounce across recompositions.
  val debounce = remember { Debounce(coroutineContext = Dispatchers.Main) }
  val currentOnValueChange = rememberUpdatedState(onValueChange)

  // Forwards the text only after 500 ms without further input
  val onValueChangeDebounce = remember {
    { text: String ->
      debounce.invoke(delayMillis = 500L) {
        // The wrapper is remembered without keys, so it reads the latest onValueChange when it
        // fires.
        currentOnValueChange.value(text)
      }
    }
  }
  val textFieldShape = RoundedCornerShape(corner)
   OutlinedTextField(
     modifier = modifier
       .defaultMinSize(minHeight = unit96)
       .clip(RoundedCornerShape(corner))
       .background(backgroundColor ?: transparent)
       .border(unit2, if (backgroundColor != null )grayLight else white, RoundedCornerShape(corner))
       .fillMaxWidth(),
     value = textFieldValue.value,
     enabled = enabled,
     textStyle = companionTypography.bodyMedium.copy(letterSpacing = LetterSpacings.Positive.sp05),
     onValueChange = remember(textFieldValue, state, onValueChangeDebounce){{ text: TextFieldValue ->
       textFieldValue.value = text
       // With a null state only the local value changes, and the sync above never runs.
       state?.value = text.text
       // The state is updated at once, so the clear button and the sync above track each keystroke.
       // Only the callback waits for the debounce.
       onValueChangeDebounce(text.text)
     }  },
     placeholder = {
       Box {
         // placeHolder is an Int key turned into text by CompanionModule.keyToText.
         Text(
           text = CompanionModule.keyToText(placeHolder),
           color =  if (backgroundColor != null )grayLight else white,
           style = companionTypography.headlineSmall
         )
       }
     },
     colors = TextFieldDefaults.outlinedTextFieldColors(
       textColor = cursorColor,
       cursorColor = cursorColor,
       focusedBorderColor = Color.Unspecified,
       unfocusedBorderColor = Color.Unspecified,
       disabledBorderColor = Color.Unspecified,
       focusedLabelColor = Color.Transparent,
       unfocusedLabelColor = Color.Transparent
     ),
     leadingIcon = {
       Icon(painter = painterResource(R.drawable.ic_gray_search), contentDescription = null, tint = if (backgroundColor != null) gray else white)
     },
     trailingIcon = {
       if (isTrailingIconNeeded && !(state?.value.isNullOrEmpty())) {
         // Appears only when isTrailingIconNeeded is set and the state text is non-empty. With a
         // null state isNullOrEmpty is true, so the button never shows.
         IconButton(
           onClick = remember(state, textFieldValue, onValueChange) {
             {
               // The state is cleared first, so the sync check above does not restore the old text
               // on the next recomposition.
               state?.value = ""
               textFieldValue.value = TextFieldValue("")
               // An empty block with no delay goes through the same Debounce used for typing. The
               // caller is then told at once instead of 500 ms later.
               debounce.invoke(delayMillis = 0L) { }
               // Uses onValueChange itself, not the updated-state copy, which is why the click
               // lambda is remembered with onValueChange as a key.
               onValueChange("")
             }
           },
           content = { CloseFilled34Px() }
         )
       }
     },
     singleLine = true,
     shape = textFieldShape
   )
  }

@Composable
fun SearchBarByType(modifier: Modifier, searchBarType : SearchBarType, state: MutableState<String> ? = null,placeHolder: Int,onValueChange : (String) -> Unit={}){
  // SQUARED keeps the defaults: rounded_xxx_square corners, white text on a transparent background
  // and no clear button. Other types use rounded_x_square corners, grayInfinity text on white, and
  // the clear button.
  if (searchBarType == SearchBarType.SQUARED) SearchBar(
    modifier,
    state,
    placeHolder = placeHolder,
    onValueChange = onValueChange
  )
  else  SearchBar(
    modifier,
    state,
    CornerShape.rounded_x_square,
    grayInfinity,
    white,
    placeHolder,
    isTrailingIconNeeded = true,
    onValueChange = onValueChange
  )
}
