package com.pelrolia.cboi.payment.fragments;
