/*
 * Shows a list screen with a close button, a confirm button and a RecyclerView driven by
 * ClassificationAdapter. onCreate darkens the status-bar text and inflates the binding. initView
 * depends on that binding: it wires both buttons and then calls initRecyclerView. initRecyclerView
 * builds nested sample groups, sets a layout manager and a 10dp divider, and binds the adapter to
 * the mClassices list. initData does nothing.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.ClassificationAdapter
import com.galbetro.amdoxteachingassistantor.databinding.ActivityClassificationBinding
import com.galbetro.amdoxteachingassistantor.entity.ClassificationEntity
import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.view.RxToast

class ClassificationClassicActivity : BaseActivity() {

    lateinit var binding: ActivityClassificationBinding

    /**
     * Nullable until initRecyclerView creates it; it stays null if initView has not run.
     */
    var mAdapter: ClassificationAdapter? = null
    /**
     * Backing list passed to the adapter. It starts empty, and no shown code fills it.
     */
    var mClassices: MutableList<DictPhaseListEntity> = ArrayList<DictPhaseListEntity>()

    override fun initView() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvSure.setOnClickListener {
            RxToast.info("")
        }

        initRecyclerView()
    }

    /**
     * Builds a local list of 5 groups (ids 0 to 4), each holding 6 children (j from 0 to 5). In
     * each group only the first child is marked selected. Each child stores its group's id in
     * parentId.
     */
    private fun initRecyclerView() {
        val classifications = ArrayList<ClassificationEntity>()
        for (i in 0..4) {
            val classification = ClassificationEntity()
            classification.id = i
            classification.classObjectName = "第" + i + "张姐"
            // The child list is created before the inner loop, so the null check below always
            // passes here.
            classification.classicItmeEntity = ArrayList<ClassificationEntity.ClassificationItmeEntity>()
            for (j in 0..5) {
                val classificationItme = ClassificationEntity.ClassificationItmeEntity()
                // For j = 0 the child is selected. For j = 1 to 5, the group's own isSelected is
                // set to false instead of the child's.
                if (j == 0) {
                    classificationItme.isSelected = true
                } else {
                    classification.isSelected = false
                }
                classificationItme.classObjectName = "第" + i + "章节，第" + j + "小节"
                classificationItme.parentId = i
                if (classification.classicItmeEntity != null) {
                    classification.classicItmeEntity?.add(classificationItme)
                }
            }
            classifications.add(classification)
        }

        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(mContext)
        // RxImageTool.dp2px converts 10dp to pixels for the divider, so the spacing follows screen
        // density.
        binding.recyclerView.addItemDecoration(
            RxRecyclerViewDividerTool(RxImageTool.dp2px(10F))
        )
        // The ContentListener callback is empty, so position events from the adapter are ignored.
        mAdapter = ClassificationAdapter(this, mClassices,object:
            ClassificationAdapter.ContentListener
        {
            override fun setListener(position: Int) {
            }
        })
        // The !! cannot fail here, because mAdapter was assigned on the line above.
        mAdapter!!.bindToRecyclerView(binding.recyclerView)

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTextDark(this,true)
        binding = ActivityClassificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


}
