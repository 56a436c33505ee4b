package ua.com.sydetix.speakukrainianandroid.ui.sub

import androidx.appcompat.app.AppCompatActivity
import ua.com.sydetix.speakukrainianandroid.R

class SubActivity : AppCompatActivity(R.layout.activity_sub)
