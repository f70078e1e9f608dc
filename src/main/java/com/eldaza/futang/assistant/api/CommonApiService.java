/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so that Retrofit builds an
 * implementation at run time. Each method maps to one relative path on the server and returns an
 * RxJava Observable of BasicResponse, with the expected payload type as its type argument when one
 * is given. Most calls are form-encoded POSTs that take their fields from a caller-built string
 * map. A few POSTs take no arguments, and two endpoints use GET, so neither kind sends a form
 * body. Nothing here holds state; the Observable sends its request only once something subscribes.
 */
package com.eldaza.futang.assistant.api;

import com.eldaza.futang.assistant.BuildConfig;
import com.eldaza.futang.assistant.feature.doctor.bean.DoctorInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.DiseasesBean;
import com.eldaza.futang.assistant.feature.followup.bean.GetQiniuTokenBean;
import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.HealthAeticleBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDeptBean;
import com.eldaza.futang.assistant.feature.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientGroupMemberBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.PlanGiveRecordInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.QueryConfigsBean;
import com.eldaza.futang.assistant.feature.followup.bean.QueryDrugGoodInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.QueryProductBean;
import com.eldaza.futang.assistant.feature.followup.bean.SavePlanResultBean;
import com.eldaza.futang.assistant.feature.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.assistant.feature.group.bean.CheckMsgTypeBean;
import com.eldaza.futang.assistant.feature.group.bean.EditGroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.EditMessageBean;
import com.eldaza.futang.assistant.feature.group.bean.GroupsBean;
import com.eldaza.futang.assistant.feature.group.bean.JudgeGroupStatusBean;
import com.eldaza.futang.assistant.feature.group.bean.PatDoctorGroupBean;
import com.eldaza.futang.assistant.feature.login.bean.LoginSuccessBean;
import com.eldaza.futang.assistant.feature.main.fragment.bean.HomeAssistantInfo;
import com.eldaza.futang.assistant.feature.main.fragment.bean.HomePageInfoBean;
import com.eldaza.futang.assistant.feature.patient.bean.CustomLabelBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatDoctorLabelBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatInfoBean;
import com.eldaza.futang.assistant.feature.patient.bean.PatientRecordDetailBean;
import com.eldaza.futang.assistant.feature.report.bean.AdeptBean;
import com.eldaza.futang.assistant.feature.report.bean.OrderConditionBean;
import com.eldaza.futang.assistant.feature.report.bean.PatientReportBean;
import com.eldaza.futang.assistant.feature.search.bean.CollectPatientBean;
import com.eldaza.futang.assistant.feature.setting.bean.QrCodeSecretStrBean;
import com.eldaza.futang.assistant.feature.stringutils.bean.Article;
import com.eldaza.futang.assistant.feature.stringutils.bean.CheckCallPhoneNumberBean;
import com.eldaza.futang.assistant.feature.stringutils.bean.HomeStringBean;
import com.eldaza.futang.common.base.BasicResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonApiService {


    /**
     * Unlike the methods, this is a complete URL rather than a relative path, so it does not
     * depend on the base URL set on a Retrofit client. Interface fields are implicitly public,
     * static and final, and Retrofit treats the constant as plain data, not an endpoint. BASE_API
     * and the literal are both compile-time constants, so the joined string is fixed at compile
     * time and inlined into any class that reads it. A change to BASE_API therefore takes effect
     * only after those classes are recompiled.
     */
    String checkDoctorUpdate = BuildConfig.BASE_API + "/ftapi/pub/q/common/checkAssistantUpdate";


    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/assistant/getSmsCode")
    Observable<BasicResponse> getSmsCode(@FieldMap Map<String, String> params);


    /**
     * 获取头部信息
     *
     * @return
     */
    @POST("/ftapi/comm/q/assistant/homePageInfo")
    Observable<BasicResponse<HomePageInfoBean>> homePageInfo();

    /**
     * 验证码登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/assistant/smsTokenLogin")
    Observable<BasicResponse<LoginSuccessBean>> smsTokenLogin(@FieldMap Map<String, String> params);

    /**
     * 确认医生应答
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/assistant/comfirmDoctor")
    Observable<BasicResponse> comfirmDoctor(@FieldMap Map<String, String> params);

    /**
     * 问诊单条件
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/orderCondition")
    Observable<BasicResponse<OrderConditionBean>> orderCondition(@FieldMap Map<String, String> params);

    /**
     * 搜索患者
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/searchPatientsInfo")
    Observable<BasicResponse<List<CollectPatientBean>>> getSearchPatients(@FieldMap Map<String, String> params);

    /**
     * 消息问诊请求记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/checkInOrders")
    Observable<BasicResponse<List<PatientReportBean>>> getCheckInOrdersList(@FieldMap Map<String, String> params);

    /**
     * 验证是否验证手机
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/telephone/checkCallEnable")
    Observable<BasicResponse<CheckCallPhoneNumberBean>> checkCallEnable(@FieldMap Map<String, String> params);

    /**
     * 更换手机号
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/assistant/updateCallPhoneNo")
    Observable<BasicResponse<String>> updateCallPhoneNo(@FieldMap Map<String, String> params);

    /**
     * 获取加入医生（列表）
     *
     * @return
     */
    @POST("/ftapi/comm/q/assistant/listDoctor")
    Observable<BasicResponse<List<DoctorInfoBean>>> listDoctor();


    /**
     * 发私信(群聊)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/message")
    Observable<BasicResponse> SetUpMessage(@FieldMap Map<String, String> params);


    /**
     * 获取医生组内信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/tabGroups")
    Observable<BasicResponse<PatientGroupMemberBean>> loadGroupMemberData(@FieldMap Map<String, String> params);

    /**
     * 按团队的医生和助理获取
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/doctorGroupMember")
    Observable<BasicResponse<List<GroupPatientInfoBean>>> loadGroupMember(@FieldMap Map<String, String> params);

    /**
     * 群组首页信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/groups")
    Observable<BasicResponse<List<GroupsBean>>> loadGroupsData(@FieldMap Map<String, String> params);

    /**
     * 私信聊天信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/messages")
    Observable<BasicResponse<List<EditMessageBean>>> loadMessages(@FieldMap Map<String, String> params);

    /**
     * 私信自己刷新的团队信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/groupInfo")
    Observable<BasicResponse<EditGroupsBean>> loadGroupInfo(@FieldMap Map<String, String> params);

    /**
     * 更改团队名称和助理-医生可见
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/groupVisible")
    Observable<BasicResponse> saveGroupsData(@FieldMap Map<String, String> params);

    /**
     * 创建群
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/createGroup")
    Observable<BasicResponse> createGroup(@FieldMap Map<String, String> params);

    /**
     * 更新团队名称及对医生是否可见
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/updateGroup")
    Observable<BasicResponse> updateGroup(@FieldMap Map<String, String> params);

    /**
     * 查询医生回访配置信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/queryConfigs")
    Observable<BasicResponse<QueryConfigsBean>> queryConfigs(@FieldMap Map<String, String> params);

    /**
     * 获取二维码字符串
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/qr/queryQrStr")
    Observable<BasicResponse<QrCodeSecretStrBean>> queryQrStr(@FieldMap Map<String, String> params);

    /**
     * 分页获取循证中心文章
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/drblog/doctor/queryDoctorBlogArticles")
    Observable<BasicResponse<List<HealthAeticleBean>>> getQueryArticleList(@FieldMap Map<String, String> params);

    /**
     * 获取消息列表文章
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/articles")
    Observable<BasicResponse<List<HealthAeticleBean>>> getMessageArticleList(@FieldMap Map<String, String> params);

    /**
     * 获取患者的私信记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/patInfo")
    Observable<BasicResponse<PatientRecordDetailBean>> getNewPatInfo(@FieldMap Map<String, String> params);

    /**
     * 获取患者基础信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/patBaseInfo")
    Observable<BasicResponse<PatInfoBean>> getNewBasePatInfo(@FieldMap Map<String, String> params);

    /**
     * 获取自定义标签
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/queryCustomTags")
    Observable<BasicResponse<List<CustomLabelBean>>> customLabelList(@FieldMap Map<String, String> params);

    /**
     * 更改患者批注
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/patRemarks")
    Observable<BasicResponse> setPatRemarkV2(@FieldMap Map<String, String> params);

    /**
     * 批量设置患者标签
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/setPatTags")
    Observable<BasicResponse> setPatTagsV2(@FieldMap Map<String, String> params);

    /**
     * 获取所有患者可用标签(医生自定义标签和可用平台公共标签)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/patDoctorTags")
    Observable<BasicResponse<PatDoctorLabelBean>> getNewDoctorTagsPatInfo(@FieldMap Map<String, String> params);

    /**
     * 新增自定义标签
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/customTags")
    Observable<BasicResponse> addCustomLabel(@FieldMap Map<String, String> params);

    /**
     * 获取该患者的可用分组
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/patient/patDoctorGroups")
    Observable<BasicResponse<List<PatDoctorGroupBean>>> getNewDoctorGroupsPatInfo(@FieldMap Map<String, String> params);

    /**
     * 批量给患者设置分组
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/setPatGroups")
    Observable<BasicResponse> setPatGroupsV2(@FieldMap Map<String, String> params);

    /**
     * 按编码获取文章
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/p/article/getInfoByCode")
    Observable<BasicResponse<Article>> getInfoByCode(@FieldMap Map<String, String> params);

    /**
     * 助理首页文字
     *
     * @return
     */
    @POST("/ftapi/pub/q/common/getDefStrForAsss")
    Observable<BasicResponse<List<HomeStringBean>>> getHomeString();

    /**
     * 获取助理信息
     * @return
     */
    @POST("/ftapi/comm/p/assistant/getAssistant")
    Observable<BasicResponse<HomeAssistantInfo>> getAssistantInfo();

    /**
     * 获取病种列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/comm/queryDiseaseList")
    Observable<BasicResponse<List<SelectDiseaseBean>>> getSelectDiseasesList(@FieldMap Map<String, String> params);


    /**
     * 快速拨打
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/telephone/startMultiCall")
    Observable<BasicResponse> startMultiCall(@FieldMap Map<String, String> params);

    /**
     * 获取自定义回访任务
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryVisitTempPlans")
    Observable<BasicResponse<List<MyFollowUpPlanBean>>> queryVisitTempPlans(@FieldMap Map<String, String> params);


    /**
     * 删除自定义回访
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/deleteDoctorPlan")
    Observable<BasicResponse> deleteDoctorPlan(@FieldMap Map<String, String> params);

    /**
     * 回访反馈回复接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/feedbackReply/reply")
    Observable<BasicResponse> feedbackReply(@FieldMap Map<String, String> params);

    /**
     * 获取七牛上传凭证
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/feedbackReply/getQiniuToken")
    Observable<BasicResponse<GetQiniuTokenBean>> getQiniuToken(@FieldMap Map<String, String> params);

    /**
     * 获取科室列表
     * @return
     */
    @GET("/ftapi/pub/q/unidept/queryUniDepts")
    Observable<BasicResponse<List<InqDeptBean>>> queryUniDepts();

    /**
     * 获取病种（热门）
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/disease/queryDiseaseWithBigTag")
    Observable<BasicResponse<List<InqDiseaseHotBean>>> queryDiseaseWithBigTag(@Field("tagId") int tagId);

    /**
     * 获取病种（搜索、筛选）
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/disease/queryDiseaseWithDept")
    Observable<BasicResponse<List<DiseasesBean>>> queryDiseaseWithDept(@Field("deptId") int deptId);

    /**
     * 获取默认的回访任务
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryDoctorVisitPlanInfo")
    Observable<BasicResponse<DefaultFollowUpTaskInfoBean>> queryPlanInfo(@FieldMap Map<String, String> params);

    /**
     * 获取自定义的回访任务
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryDoctorTempVisitPlanInfo")
    Observable<BasicResponse<DefaultFollowUpTaskInfoBean>> queryDoctorTempVisitPlanInfo(@FieldMap Map<String, String> params);

    /**
     * 获取患者回访任务
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryPatientVisitPlanInfo")
    Observable<BasicResponse<DefaultFollowUpTaskInfoBean>> queryPatientInfo(@FieldMap Map<String, String> params);

    /**
     * 获取患者列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryPatientList")
    Observable<BasicResponse<List<PatientListInfoBean>>> queryPatientList(@FieldMap Map<String, String> params);

    /**
     * 获取回访计划
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryMyVisitPlans")
    Observable<BasicResponse<List<MyFollowUpPlanBean>>> getFollowUpPlanList(@FieldMap Map<String, String> params);

    /**
     * 查询回访任务赠送记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryPlanGiveRecords")
    Observable<BasicResponse<PlanGiveRecordInfoBean>> queryPlanGiveRecords(@FieldMap Map<String, String> params);

    /**
     * 新建回访任务
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/giveVisitPlan")
    Observable<BasicResponse> giveVisitPlan(@FieldMap Map<String, String> params);

    /**
     * 再次赠送回访任务
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/reGiveVisitPlan")
    Observable<BasicResponse> reGiveVisitPlan(@FieldMap Map<String, String> params);

    /**
     * 商品推荐列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/mall/q/queryNourishment")
    Observable<BasicResponse<List<QueryProductBean>>> queryNourishment(@FieldMap Map<String, String> params);

    /**
     * 查询我的常用用药
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/mall/q/doctorQueryMallDrugs")
    Observable<BasicResponse<List<QueryDrugGoodInfoBean>>> queryMallGoods(@FieldMap Map<String, String> params);

    /**
     * 新增回访任务
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/saveDoctorPlan")
    Observable<BasicResponse<SavePlanResultBean>> savePlan(@FieldMap Map<String, String> params);

    /**
     * 编辑自定义的回访计划
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/updateDoctorPlan")
    Observable<BasicResponse<SavePlanResultBean>> updatePlan(@FieldMap Map<String, String> params);

    /**
     * 判断组内状态
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/judgeGroupStatus")
    Observable<BasicResponse<JudgeGroupStatusBean>> judgeGroupStatus(@FieldMap Map<String, String> params);

    /**
     * 删除组
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/deleteGroup")
    Observable<BasicResponse> deleteGroup(@FieldMap Map<String, String> params);


    /**
     * 申请加入群
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/invite")
    Observable<BasicResponse> inviteOrder(@FieldMap Map<String, String> params);

    /**
     * 确认，拒绝申请
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/verifyStatus")
    Observable<BasicResponse> verifyStatus(@FieldMap Map<String, String> params);

    /**
     * 获取擅长数据
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/disease")
    Observable<BasicResponse<List<AdeptBean>>> adeptList(@FieldMap Map<String, String> params);



    /**
     * 接受拉群请求
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/acceptOrder")
    Observable<BasicResponse> acceptOrder(@FieldMap Map<String, String> params);

    /**
     * 拒绝拉群请求
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/refuseOrder")
    Observable<BasicResponse> refuseOrder(@FieldMap Map<String, String> params);

    /**
     * 判断是否能建群
     * @return
     */
    @GET("/ftapi/ihos/q/outline/checkInMsgType")
    Observable<BasicResponse<List<CheckMsgTypeBean>>> checkInMsgType();


}
